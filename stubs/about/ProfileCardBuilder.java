// Stand-in for the "about me" card builder library (about.ProfileCardBuilder): a small local
// replacement that builds a plain vertical card of images, texts and one Button per link or action.
// Link and action buttons open an ACTION_VIEW / mailto / share intent; an action added with a null
// listener gets an inert button. Animation and column counts are accepted and ignored.
package about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters only record values, so the order in which they are called does not matter. build then
 * lays the card out in a fixed order: cover, app icon, app name, version, photo, name, subtitle
 * and brief. It skips any image whose resource id is 0 and any text that is null. After these come
 * the buttons, in the order their entries were added.
 */
public class ProfileCardBuilder {

    private final Context context;
    private final List<Pair<String, View.OnClickListener>> entries = new ArrayList<>();
    private int appIcon;
    private int appName;
    private int photo;
    private int cover;
    private String appSubTitle;
    private String name;
    private String subTitle;
    private String brief;
    private int nameTextSize = 18;
    private boolean wrapScrollView;

    private ProfileCardBuilder(Context context) {
        this.context = context;
    }

    public static ProfileCardBuilder with(Context context) {
        return new ProfileCardBuilder(context);
    }

    public ProfileCardBuilder setAppIcon(int drawableRes) {
        appIcon = drawableRes;
        return this;
    }

    public ProfileCardBuilder setAppName(int stringRes) {
        appName = stringRes;
        return this;
    }

    public ProfileCardBuilder setPhoto(int drawableRes) {
        photo = drawableRes;
        return this;
    }

    public ProfileCardBuilder setCover(int drawableRes) {
        cover = drawableRes;
        return this;
    }

    public ProfileCardBuilder setLinksAnimated(boolean animated) {
        return this;
    }

    /** Text size of the name, in sp. */
    public ProfileCardBuilder setNameTextSize(int sizeSp) {
        nameTextSize = sizeSp;
        return this;
    }

    public ProfileCardBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ProfileCardBuilder setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public ProfileCardBuilder setLinksColumnsCount(int count) {
        return this;
    }

    public ProfileCardBuilder setBrief(String brief) {
        this.brief = brief;
        return this;
    }

    public ProfileCardBuilder addGitHubLink(String user) {
        return addLink("GitHub", "https://github.com/" + user);
    }

    public ProfileCardBuilder addBitbucketLink(String user) {
        return addLink("Bitbucket", "https://bitbucket.org/" + user);
    }

    public ProfileCardBuilder addFacebookLink(String user) {
        return addLink("Facebook", "https://www.facebook.com/" + user);
    }

    public ProfileCardBuilder addInstagramLink(String user) {
        return addLink("Instagram", "https://www.instagram.com/" + user);
    }

    public ProfileCardBuilder addTwitterLink(String user) {
        return addLink("Twitter", "https://twitter.com/" + user);
    }

    public ProfileCardBuilder addSkypeLink(String user) {
        return addLink("Skype", "skype:" + user + "?chat");
    }

    public ProfileCardBuilder addGooglePlusLink(String user) {
        return addLink("Google+", "https://plus.google.com/" + user);
    }

    public ProfileCardBuilder addYoutubeChannelLink(String channel) {
        return addLink("YouTube", "https://www.youtube.com/channel/" + channel);
    }

    public ProfileCardBuilder addYoutubeUserLink(String user) {
        return addLink("YouTube", "https://www.youtube.com/user/" + user);
    }

    public ProfileCardBuilder addDribbbleLink(String user) {
        return addLink("Dribbble", "https://dribbble.com/" + user);
    }

    public ProfileCardBuilder addLinkedInLink(String user) {
        return addLink("LinkedIn", "https://www.linkedin.com/in/" + user);
    }

    public ProfileCardBuilder addEmailLink(String email) {
        return addIntent("E-mail", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public ProfileCardBuilder addWhatsappLink(String name, String phone) {
        return addLink("WhatsApp: " + name, "https://wa.me/" + phone.replaceAll("[^0-9]", ""));
    }

    public ProfileCardBuilder addTelegramLink(String user) {
        return addLink("Telegram", "https://t.me/" + user);
    }

    public ProfileCardBuilder addBehanceLink(String user) {
        return addLink("Behance", "https://www.behance.net/" + user);
    }

    public ProfileCardBuilder addWebsiteLink(String url) {
        return addLink("Website", url);
    }

    public ProfileCardBuilder addFiveStarsAction() {
        return addLink("Rate this app", "market://details?id=" + context.getPackageName());
    }

    public ProfileCardBuilder addMoreFromMeAction(String publisher) {
        return addLink("More apps", "market://search?q=pub:" + publisher);
    }

    /** Shows "Version x" under the app name. */
    public ProfileCardBuilder setVersionNameAsAppSubTitle() {
        try {
            appSubTitle = "Version " + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appSubTitle = null;
        }
        return this;
    }

    /** Shares the given text followed by the app's store address. */
    public ProfileCardBuilder addShareAction(int textRes) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(textRes)
                        + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return addIntent("Share", Intent.createChooser(send, null));
    }

    public ProfileCardBuilder addUpdateAction() {
        return addLink("Update", "market://details?id=" + context.getPackageName());
    }

    public ProfileCardBuilder setActionsColumnsCount(int count) {
        return this;
    }

    public ProfileCardBuilder addFeedbackAction(String email) {
        return addIntent("Send feedback", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public ProfileCardBuilder addIntroduceAction(View.OnClickListener listener) {
        return addEntry("Introduction", listener);
    }

    public ProfileCardBuilder addHelpAction(View.OnClickListener listener) {
        return addEntry("Help", listener);
    }

    public ProfileCardBuilder addChangeLogAction(View.OnClickListener listener) {
        return addEntry("Changelog", listener);
    }

    public ProfileCardBuilder addRemoveAdsAction(View.OnClickListener listener) {
        return addEntry("Remove ads", listener);
    }

    public ProfileCardBuilder addDonateAction(View.OnClickListener listener) {
        return addEntry("Donate", listener);
    }

    public ProfileCardBuilder setWrapScrollView(boolean wrap) {
        wrapScrollView = wrap;
        return this;
    }

    /** A vertical LinearLayout holding what was set, inside a ScrollView if asked. */
    public View build() {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(16);
        card.setPadding(pad, pad, pad, pad);

        addImage(card, cover, LinearLayout.LayoutParams.MATCH_PARENT, dp(160));
        addImage(card, appIcon, dp(64), dp(64));
        addText(card, appName != 0 ? context.getString(appName) : null, 20);
        addText(card, appSubTitle, 14);
        addImage(card, photo, dp(96), dp(96));
        addText(card, name, nameTextSize);
        addText(card, subTitle, 14);
        addText(card, brief, 14);
        for (Pair<String, View.OnClickListener> entry : entries) {
            Button button = new Button(context);
            button.setText(entry.first);
            button.setOnClickListener(entry.second);
            card.addView(button, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        if (!wrapScrollView) {
            return card;
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(card);
        return scrollView;
    }

    private ProfileCardBuilder addLink(String label, String url) {
        return addIntent(label, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private ProfileCardBuilder addIntent(String label, Intent intent) {
        return addEntry(label, v -> {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on the device handles this link.
            }
        });
    }

    private ProfileCardBuilder addEntry(String label, View.OnClickListener listener) {
        entries.add(new Pair<>(label, listener));
        return this;
    }

    private void addImage(LinearLayout card, int drawableRes, int width, int height) {
        if (drawableRes == 0) {
            return;
        }
        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new LinearLayout.LayoutParams(width, height));
    }

    private void addText(LinearLayout card, String text, int sizeSp) {
        if (text == null) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        card.addView(view);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
