/*
 * Holds the views of an onboarding landing screen: buttons, descriptive and disclaimer texts, a
 * login container and an image. The constructor receives the views that a subclass has looked up
 * and stores them in final fields. It binds no values and declares no setters.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingLandingBinding extends ViewDataBinding {

    public final Button createAccountButton;
    public final Button facebookButton;
    public final ImageView poweredByImage;
    public final TextView descriptionText, loginDescriptionText, privacyText, termsText;
    public final TextView disclaimerText, disclaimerAndText;
    public final LinearLayout loginContainer;

    /**
     * Arguments follow the order in which the subclass passes its looked-up views. The parameters
     * carry the layout's view names, while the fields use shorter ones: onboardingLandingTos
     * becomes termsText, and onboardingLandingLoginDesc becomes loginDescriptionText.
     */
    public OnboardingLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button onboardingCreateAccountButton,
            Button onboardingFacebookButton,
            ImageView onboardingLandingBackground,
            LinearLayout onboardingLandingButtonContainer,
            TextView onboardingLandingDescription,
            TextView onboardingLandingDisclaimer,
            TextView onboardingLandingDisclaimerAnd,
            LinearLayout onboardingLandingDisclaimerContainer,
            Spinner onboardingLandingEndpointSpinner,
            ImageView onboardingLandingHeroImage,
            TextView onboardingLandingLoginButton,
            LinearLayout onboardingLandingLoginContainer,
            TextView onboardingLandingLoginDesc,
            ImageView onboardingLandingPoweredByImage,
            TextView onboardingLandingPrivacy,
            TextView onboardingLandingTos) {
        // The subclass passes 0 as the local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.createAccountButton = onboardingCreateAccountButton;
        this.facebookButton = onboardingFacebookButton;
        this.descriptionText = onboardingLandingDescription;
        this.disclaimerAndText = onboardingLandingDisclaimerAnd;
        this.disclaimerText = onboardingLandingDisclaimer;
        this.loginContainer = onboardingLandingLoginContainer;
        this.loginDescriptionText = onboardingLandingLoginDesc;
        this.poweredByImage = onboardingLandingPoweredByImage;
        this.privacyText = onboardingLandingPrivacy;
        this.termsText = onboardingLandingTos;
    }
}
