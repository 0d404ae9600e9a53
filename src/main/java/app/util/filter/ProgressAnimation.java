package app.util.filter;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Drives a ProgressBar from startValue to endValue over the animation's duration.
 */
public final class ProgressAnimation extends Animation {

    public final float startValue;
    public final float endValue;
    public final ProgressBar progressBar;

    /**
     * Animates the progress of a progress bar from a start value to an end value.
     *
     * @param progressBar Android progress bar
     * @param startValue Start value
     * @param endValue End value
     */
    public ProgressAnimation(ProgressBar progressBar, float startValue, float endValue) {
        super();
        this.progressBar = progressBar;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear interpolation: start 20, end 80 and interpolatedTime 0.5 give 50.
        float value = startValue + (endValue - startValue) * interpolatedTime;
        // The int cast truncates, so 49.9 sets 49.
        progressBar.setProgress((int) value);
    }
}
