/*
 * Builds a profile card view from a fixed set of author details, social links and actions, and
 * adds it to the activity's view that has the id about. Callers create an instance for an
 * activity, optionally call applyTheme, and then call showAboutCard.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import about.ProfileCardBuilder;

import com.dorvivia.tech.employeemanager.R;

public class AboutScreen {

    /**
     * Static, so the same theme resource applies to every instance.
     */
    private static int customTheme = R.style.AppThemeCustom;
    private Activity activity;

    private AboutScreen(Activity activity) {
        this.activity = activity;
    }

    public static AboutScreen create(Activity activity){
        return new AboutScreen(activity);
    }

    public AboutScreen applyTheme(){
        // Activity.setTheme affects only views inflated after this call, so it must run before the
        // card is built.
        activity.setTheme(customTheme);
        return this;
    }

    public void showAboutCard(){
        // The activity's current layout must contain a view with this id. If none is found,
        // findViewById returns null and addView below throws.
        FrameLayout frameLayout = activity.findViewById(R.id.about);
        View about = ProfileCardBuilder.with(activity)

                /* Basic About Card Data */
                .setAppIcon(R.mipmap.ic_launcher_round)
                .setAppName(R.string.app_name)
                .setPhoto(R.drawable.avt)
                .setCover(R.drawable.about_cover)

                .setLinksAnimated(true)

                .setNameTextSize(13)

                /* Author Info */
                .setName("Alex Sample")
                .setSubTitle("Android Developer at Sample Studio")
                .setLinksColumnsCount(4)
                .setBrief("I'm warmed of mobile technologies. Ideas maker, curious and nature lover.")

                /* Social Media Links */
                .addGitHubLink("AlexSample").addBitbucketLink("AlexSample123").addFacebookLink("alexsample123")
                .addInstagramLink("sample.user").addTwitterLink("sample_user").addSkypeLink("sample.user").addGooglePlusLink("+AlexSample000")
                .addYoutubeChannelLink("user").addDribbbleLink("user").addLinkedInLink("alex-sample")
                .addEmailLink("sample.user@mail.example")
                .addWhatsappLink("Alex Sample", "+10000000000").addTelegramLink("sample_user")
                .addYoutubeUserLink("user").addBehanceLink("user")
                .addWebsiteLink("https://portfolio.example/alexsample").addFiveStarsAction()
                .addMoreFromMeAction("AlexSample")

                /* About page settings */
                .setVersionNameAsAppSubTitle()
                .addShareAction(R.string.app_name).addUpdateAction()
                .setActionsColumnsCount(2)
                .addFeedbackAction("sample.user@mail.example")
                .addIntroduceAction(null).addHelpAction(null).addChangeLogAction(null).addRemoveAdsAction(null).addDonateAction(null)
                .setWrapScrollView(true)
                .build();

        // Each call adds another card, so calling showAboutCard twice leaves two cards in the
        // frame.
        frameLayout.addView(about);
    }
}
