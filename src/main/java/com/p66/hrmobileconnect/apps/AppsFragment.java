/*
 * Builds one page of a swipeable carousel of benefit apps and sites: newInstance stores an entry
 * number and a scale in the fragment's arguments, and onCreateView reads them back to fill an
 * image, a title and a description. The description's text size depends on screen height. The
 * launch button works from the title text, not from the entry number. At click time it reads the
 * title back from the view and matches it against a fixed chain of strings to pick the URI it
 * opens. The title strings set in the switch and the strings tested in the listener must therefore
 * stay identical. The scale is passed to the layout's root, the same view the pager adapter
 * rescales while swiping.
 */
package com.p66.hrmobileconnect.apps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.p66.hrmobileconnect.MainActivity;
import com.p66.hrmobileconnect.R;

public class AppsFragment extends Fragment {

    /**
     * Puts the entry number under "pos" and the scale under "scale", the two keys onCreateView
     * reads. Fragment.instantiate creates the fragment through its public no-argument constructor
     * and attaches the bundle, so a fragment the system recreates later gets the same arguments
     * back.
     */
    public static Fragment newInstance(AppsMain context, int pos, float scale) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putFloat("scale", scale);

        return Fragment.instantiate(context, AppsFragment.class.getName(), b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no container there is no parent to show the page in, so no view is inflated and the
        // fragment has no UI.
        if (container == null) {
            return null;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is still passed so the layout's root layout parameters
        // are resolved against it.
        final LinearLayout lyt_details = (LinearLayout) inflater.inflate(R.layout.apps_detail, container, false);
        final Button btnLaunch = (Button) lyt_details.findViewById(R.id.launch);

        // The adapter passes position % 25, so pos runs from 0 to 24. Each value picks one case of
        // the switch further down.
        int pos = this.getArguments().getInt("pos");
        final ImageView img_Bg = (ImageView) lyt_details.findViewById(R.id.imageView1);
        final TextView txt_title = (TextView) lyt_details.findViewById(R.id.TxtView1);
        // setTextSize with a bare float is taken as scaled pixels, so the title is 16sp whatever
        // the screen height.
        txt_title.setTextColor(android.graphics.Color.BLACK);
        txt_title.setTextSize(16);
        TextView txt_desc = (TextView) lyt_details.findViewById(R.id.TxtView2);

        // heightPixels is the display height in raw pixels for the current orientation. For
        // example, 800 gives 11sp, 1280 gives 12sp and 1920 gives 13sp. Exactly 900 still falls in
        // the first band and exactly 1500 in the second.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if(dm.heightPixels <= 900){
            txt_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        }
        else if(dm.heightPixels >900 && dm.heightPixels <= 1500){
            txt_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }
        else{
            txt_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        }

        // The listener is created before the switch fills the title, but it reads the title only
        // when tapped, so it always sees the final text.
        btnLaunch.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                // When the network check reports no connection, only an alert is shown and no
                // activity is started. The user must tap launch again once connected.
                if(!MainActivity.isNetworkstatus()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Internet not available!");
                    builder.setMessage("Please connect to a network");

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Cancelling just dismisses the alert, and there is nothing further to
                            // undo.
                            dialog.cancel();
                        }
                    });
                    // Create the AlertDialog
                    AlertDialog dialog = builder.create();
                    // The dialog is built on the hosting activity, so it only appears while the
                    // fragment is attached.
                    dialog.show();
                }
                else {
                    // The title is looked up again in this page's own layout, so each page's
                    // button reads its own title and never another page's.
                    TextView txt_title = (TextView) lyt_details.findViewById(R.id.TxtView1);
                    String str_title = txt_title.getText().toString();

                    Intent intent = null;
                    Intent WebIntent = new Intent(getActivity(), AppsWebview.class);
                    // The tests run top to bottom and the first match wins. equalsIgnoreCase needs
                    // the whole title to match, ignoring case, while contains needs a
                    // case-sensitive substring. A new title containing an earlier contains string
                    // would therefore be caught by that earlier branch.
                    if (str_title.equalsIgnoreCase("Aetna Health Mobile")) {
                        // ACTION_VIEW with a market: details URI asks the device's app store to
                        // open that app's listing. The https URIs used by some branches open in a
                        // browser instead.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.aetna.aetnahealth"));
                        startActivity(intent);
                    } else if (str_title.contains("Alex")) {
                        // This branch opens a web page rather than a store listing.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.myalex.com/p66"));
                        startActivity(intent);
                    } else if (str_title.contains("Blue Cross Blue Shield")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.hcsc.android.providerfindertx"));
                        startActivity(intent);
                    } else if (str_title.contains("Bright Horizons")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.brighthorizons.backupcare"));
                        startActivity(intent);
                    } else if (str_title.contains("Chase")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.chase.sig.android"));
                        startActivity(intent);
                    } else if (str_title.equalsIgnoreCase("Cigna")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.cigna.mobile.envoy"));
                        startActivity(intent);
                    } else if (str_title.contains("CVS Caremark")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.caremark.caremark"));
                        startActivity(intent);
                    } else if (str_title.contains("Express Scripts")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.medco.medcopharmacy"));
                        startActivity(intent);
                    } else if (str_title.contains("Grand Rounds")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.grandroundshealth.m"));
                        startActivity(intent);
                    } else if (str_title.contains("Health Net")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.healthnet.hnmobile"));
                        startActivity(intent);
                    } else if (str_title.contains("HSA Bank")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.lighthouse1.mobilebenefits.hbkbp"));
                        startActivity(intent);
                    } else if (str_title.equalsIgnoreCase("Kaiser California")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=org.kp.m"));
                        startActivity(intent);
                    } else if (str_title.contains("Merrill Lynch")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.ml.mobile.mymerrill&hl=en"));
                        startActivity(intent);
                    } else if (str_title.contains("MetLife")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.metlifeapps.metlifeus"));
                        startActivity(intent);
                    } else if (str_title.contains("Vanguard")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.vanguard"));
                        startActivity(intent);
                    } else if (str_title.contains("VSP")) {
                        // This branch also opens a web page rather than a store listing.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.vsp.com"));
                        startActivity(intent);
                    } else if (str_title.contains("WageWorks")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.wageworks.ezreceipts"));
                        startActivity(intent);
                    } else if (str_title.contains("UPoint Mobile HR")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.alightsolutions.upointmobile"));
                        startActivity(intent);
                    } else if (str_title.contains("MDLive \n(BCBSTX)")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.mdlive.mobile"));
                        startActivity(intent);
                    } else if (str_title.contains("Teladoc \n(Aetna)")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.teladoc.members"));
                        startActivity(intent);
                    } else if (str_title.contains("Resources For Living")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.aetna.rflmobile"));
                        startActivity(intent);
                    } else if (str_title.contains("My HR Tools")) {
                        // This entry opens a web address rather than a store listing. Its title
                        // comes from case 10.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://hrtools.example/app/successfactors/YOUR_APP_ID/sso/saml"));
                        startActivity(intent);
                    } else if (str_title.contains("Virgin Pulse")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.virginpulse.virginpulse"));
                        startActivity(intent);
                    } else if (str_title.contains("MyHealthBofA")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.bankofamerica.wmyhealth"));
                        startActivity(intent);
                    } else if (str_title.equalsIgnoreCase("Kaiser Washington")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=org.ghc.android"));
                        startActivity(intent);
                    } else if (str_title.contains("Smart-Choice Mobile")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.alight.fismobile"));
                        startActivity(intent);
                    } else if (str_title.equalsIgnoreCase("Cigna Wellbeing")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.cigna.mobile.wellbeing"));
                        startActivity(intent);
                    }else if (str_title.contains("Rethink Benefits")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.rethinkfirst.rethinkbenefits"));
                        startActivity(intent);
                    }else if (str_title.contains("Commuter Benefits")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.commuterbenefits.login"));
                        startActivity(intent);
                    }else if(str_title.contains("Ayco Mobile")){
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.gs.ayco"));
                        startActivity(intent);
                    }
                }
            }
        });

        // The case order follows the carousel order, which is not the order of the tests in the
        // listener. Only the title text links the two. There is no default, so any pos outside 0
        // to 24 would leave whatever the layout itself defines.
        switch (pos) {
            case 0:
                img_Bg.setImageDrawable(getResources()
                        .getDrawable(R.drawable.apps_aetna_health));
                // This title must keep matching the exact-match test in the listener, or the
                // button stops working for this entry.
                txt_title.setText("Aetna Health Mobile");
                txt_desc.setText("Use this app for checking your medical benefits, claims, network providers, viewing ID cards.");

                break;

            case 1:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_alex));
                // The listener finds this entry with a substring test, so words added around this
                // title would still match.
                txt_title.setText("Alex");
                txt_desc.setText("Use this site to help you decide which medical plan is best for you.");
                break;

            case 2:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_ayco));
                // This is matched by the final contains test in the listener chain.
                txt_title.setText("Ayco Mobile");
                txt_desc.setText("Use this app to access Financial Coaching.");
                break;


            case 3:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_bluecrossshield));
                txt_title.setText("Blue Cross Blue Shield");
                txt_desc.setText("Use this app to manage your Blue Cross Blue Shield medical benefit, find a doctor, and access medical ID cards");
                break;

            case 4:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_brighthorizons));
                txt_title.setText("Bright Horizons");
                txt_desc.setText("Use this app for Bright Horizons back-up family care services.");
                break;

            case 5:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_cigna));
                // This short title is matched exactly, so it does not capture the longer title at
                // case 6.
                txt_title.setText("Cigna");
                txt_desc.setText("Expats use this app to manage your medical benefit, find a doctor, and access medical ID Cards");
                break;

            case 6:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_cigna_wellbeing));
                // This title starts with the same word as case 5's title. It works only because
                // case 5's test is exact, not a substring test.
                txt_title.setText("Cigna Wellbeing");
                txt_desc.setText("Telehealth app for Inpats, Expats and NCNRs");
                break;

            case 7:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_commuter));
                txt_title.setText("Commuter Benefits");
                txt_desc.setText("Use this app to manage commuter benefits. Take advantage of before-tax dollars to cover applicable US commuting/parking.");
                break;

            case 8:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_cvs));
                txt_title.setText("CVS Caremark");
                txt_desc.setText("Use this app for CVS Caremark Prescription Benefits and Orders");
                break;

            case 9:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_grandrounds));
                txt_title.setText("Grand Rounds");
                txt_desc.setText("Use this app to find a top-tier, in-network physician in your area, get help in scheduling appointments, get an expert medical opinion on your diagnosis, get access to a licensed clinician to help guide you through treatment decisions and more.");
                break;

            case 10:
                // This entry uses the app's own logo drawable and its button opens the web address
                // rather than a store page.
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.p66_logo));
                txt_title.setText("My HR Tools");
                txt_desc.setText("Access this application for access to your HR information and associated benefit vendors.");
                break;

            case 11:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_kaiser));
                txt_title.setText("Kaiser California");
                txt_desc.setText("Use this app for HMO California Medical/Prescription Benefits Information");
                break;

            case 12:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_kaiser_washington));
                txt_title.setText("Kaiser Washington");
                txt_desc.setText("Use this app for HMO Washington Medical/Prescription Benefits Information");
                break;

            case 13:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_mdlive));
                // The newline makes the title render on two lines, and the listener's test
                // includes it.
                txt_title.setText("MDLive \n(BCBSTX)");
                String txt_desc13 = "Telemedicine: Use this app to schedule a telemedicine appointment with a doctor 24/7/365";
                // Html.fromHtml turns the string into styled text. LinkMovementMethod makes any
                // link spans in it respond to taps, which a plain TextView would not do.
                txt_desc.setText(Html.fromHtml(txt_desc13));
                txt_desc.setMovementMethod(LinkMovementMethod.getInstance());
                break;

            case 14:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_merrill));
                txt_title.setText("Merrill Lynch");
                txt_desc.setText("Access this app for Acme Corp Equity Award programs");
                break;

            case 15:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_metlife));
                txt_title.setText("MetLife");
                txt_desc.setText("Access this app for Dental Benefits and Claims Information");
                break;

            case 16:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_boa));
                txt_title.setText("MyHealthBofA");
                txt_desc.setText("Access this app to check your HSA balance, review expenses, and file claims with Bank of America HSA.");
                break;

            case 17:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_eap));
                txt_title.setText("Resources For Living");
                txt_desc.setText("Use this app to access resources to help manage issues that impact your work, life, and well-being.");
                break;

            case 18:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_rethink));
                txt_title.setText("Rethink Benefits");
                txt_desc.setText("Use this app for assistance (tools, training and clinical guidance) for those supporting individuals with learning, social and behavioral challenges.");
                break;

            case 19:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_smart));
                txt_title.setText("Smart-Choice Mobile");
                txt_desc.setText("Use this app to submit Health Care and Dependent Care Flexible Spending Claims, Fitness Reimbursement claims and Retiree Medical Account claims.");
                break;

            case 20:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_teladoc));
                // This title also renders on two lines. Its listener test carries the same space
                // and newline.
                txt_title.setText("Teladoc \n(Aetna)");
                txt_desc.setText("Telemedicine: Use this app to schedule a telemedicine appointment with a doctor 24/7/365.");
                break;

            case 21:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_fsa));
                txt_title.setText("UPoint Mobile HR");
                txt_desc.setText("Access this app for your Benefits Resources (UPoint Mobile HR) for Health & Welfare, Pension, and Retirement Planning");
                break;

            case 22:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_vanguard));
                txt_title.setText("Vanguard");
                txt_desc.setText("Use this app to stay Connected with your investments at Vanguard");
                break;

            case 23:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_virgin));
                txt_title.setText("Virgin Pulse");
                txt_desc.setText("Use this app to access the Acme Corp well-being program resources.");
                break;

            case 24:
                img_Bg.setImageDrawable(getResources().getDrawable(
                        R.drawable.apps_vsp));
                // Entry 24 is the last one, because 25 entries fill each cycle of position % 25 in
                // the adapter.
                txt_title.setText("VSP");
                txt_desc.setText("Use this site for your Vision Plan. Find a doctor, check your benefits, access your vision card, and browse the eyewear gallery");
                break;
        }

        // The view with id root is cast to AppsLinearLayout. The adapter's getRootView finds the
        // same view through the fragment tag to change its scale while the user swipes.
        final AppsLinearLayout root = (AppsLinearLayout) lyt_details.findViewById(R.id.root);
        // The adapter gives 1 only to the starting page at position 1250 and 0.7 to every other
        // page. The starting page therefore begins full size and its neighbours begin shrunk.
        float scale = this.getArguments().getFloat("scale");
        root.setScaleBoth(scale);

        // The view is returned unattached, and the fragment manager places it in the container.
        return lyt_details;
    }
}
