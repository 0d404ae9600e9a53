package app.session.preview;

import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenter;

/**
 * Shared presenter instance built from the default arguments.
 */
public final class DefaultSessionPreviewPresenter extends SessionPreviewPresenter {
    /**
     * Single shared instance; all seven arguments are passed as null.
     */
    public static final DefaultSessionPreviewPresenter DEFAULT = new DefaultSessionPreviewPresenter();

    public DefaultSessionPreviewPresenter() {
        super(null, null, null,
                null, null, null,
                null);
    }
}
