/*
 * Shows one category of sticker images as a tappable grid and runs a banner ad and an interstitial
 * ad alongside it. onCreate loads the banner, hides it when Network reports no connection, and
 * requests an interstitial that shows itself as soon as it loads. It then copies the integer extra
 * into input, picks one of nine drawable arrays into values, and attaches ImageAdapter. The
 * adapter reads both values and input from the activity, so values must be assigned before
 * setAdapter. Tapping a cell starts DisplayActivity with the category number and the tapped index.
 */
package com.belvelin.lovestickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

/**
 * The activity owns all sticker data as resource-id arrays; only the array picked in onCreate is
 * ever shown.
 */
public class GridActivity extends Activity {

    /**
     * Category number read once in onCreate; the adapter's click handler forwards it unchanged, so
     * it must stay the value that picked values.
     */
    int input;

    /**
     * Alias to the chosen category array, not a copy; the adapter's count, image loading and click
     * positions all index into it.
     */
    int[] values;
    /**
     * Each array lists drawable resource ids in grid order, so an element's index is both its cell
     * position and the "position" extra sent on tap; reordering or inserting entries shifts what
     * every later cell opens.
     */
    int[] cartoons = {R.drawable.sticker1, R.drawable.cartton2, R.drawable.cartton3, R.drawable.love_stickers20, R.drawable.love_stickers21, R.drawable.love_stickers22, R.drawable.love_stickers23, R.drawable.love_stickers24, R.drawable.love_stickers25, R.drawable.love_stickers26, R.drawable.love_stickers27, R.drawable.love_stickers29, R.drawable.love_stickers30, R.drawable.love_stickers31, R.drawable.love_stickers32, R.drawable.love_stickers33, R.drawable.love_stickers34, R.drawable.love_stickers35, R.drawable.love_stickers36, R.drawable.love_stickers37, R.drawable.love_stickers38, R.drawable.love_stickers39, R.drawable.love_stickers40, R.drawable.love_stickers41, R.drawable.love_stickers42, R.drawable.love_stickers43, R.drawable.love_stickers44, R.drawable.love_stickers45, R.drawable.love_stickers46, R.drawable.love_stickers47, R.drawable.love_stickers48, R.drawable.love_stickers49, R.drawable.love_stickers50, R.drawable.love_stickers51, R.drawable.love_stickers52, R.drawable.love_stickers53, R.drawable.love_stickers54, R.drawable.love_stickers55, R.drawable.love_stickers159, R.drawable.love_stickers160, R.drawable.love_stickers161, R.drawable.love_stickers162, R.drawable.love_stickers163, R.drawable.love_stickers164, R.drawable.love_stickers165, R.drawable.love_stickers166, R.drawable.love_stickers167, R.drawable.love_stickers168, R.drawable.love_stickers169, R.drawable.love_stickers170, R.drawable.love_stickers171, R.drawable.love_stickers172, R.drawable.love_stickers173, R.drawable.love_stickers174, R.drawable.love_stickers175, R.drawable.love_stickers176, R.drawable.love_stickers177, R.drawable.love_stickers178, R.drawable.love_stickers179, R.drawable.love_stickers180, R.drawable.love_stickers181, R.drawable.love_stickers182, R.drawable.love_stickers183, R.drawable.love_stickers184, R.drawable.love_stickers186, R.drawable.love_stickers187, R.drawable.love_stickers188, R.drawable.love_stickers189, R.drawable.love_stickers190, R.drawable.love_stickers191, R.drawable.love_stickers192, R.drawable.love_stickers193, R.drawable.love_stickers194, R.drawable.love_stickers240};
    int[] chocolates = {R.drawable.love_stickers1, R.drawable.love_stickers2, R.drawable.love_stickers3, R.drawable.love_stickers4, R.drawable.love_stickers5, R.drawable.love_stickers6, R.drawable.love_stickers7, R.drawable.love_stickers8, R.drawable.love_stickers9, R.drawable.love_stickers10, R.drawable.love_stickers11, R.drawable.love_stickers12, R.drawable.love_stickers13, R.drawable.love_stickers14, R.drawable.love_stickers15, R.drawable.love_stickers16, R.drawable.love_stickers17, R.drawable.love_stickers18, R.drawable.love_stickers19, R.drawable.love_stickers276};
    int[] flowers = {R.drawable.love_stickers195, R.drawable.love_stickers196, R.drawable.love_stickers197, R.drawable.love_stickers198, R.drawable.love_stickers199, R.drawable.love_stickers201, R.drawable.love_stickers202, R.drawable.love_stickers203, R.drawable.love_stickers204, R.drawable.love_stickers205, R.drawable.love_stickers207, R.drawable.love_stickers208, R.drawable.love_stickers209, R.drawable.love_stickers210, R.drawable.love_stickers211, R.drawable.love_stickers212};
    int[] heartgifts = {R.drawable.ba_love_stickers_86, R.drawable.love_stickers206, R.drawable.love_stickers239, R.drawable.love_stickers243, R.drawable.love_stickers244, R.drawable.love_stickers245, R.drawable.love_stickers271, R.drawable.love_stickers273, R.drawable.love_stickers274, R.drawable.love_stickers277, R.drawable.love_stickers317, R.drawable.love_stickers318, R.drawable.love_stickers319, R.drawable.love_stickers320, R.drawable.love_stickers324, R.drawable.love_stickers325, R.drawable.love_stickers326, R.drawable.love_stickers327, R.drawable.love_stickers328, R.drawable.love_stickers330, R.drawable.love_stickers332};
    int[] heartsmileys = {R.drawable.love_stickers213, R.drawable.love_stickers214, R.drawable.love_stickers215, R.drawable.love_stickers216, R.drawable.love_stickers217, R.drawable.love_stickers218, R.drawable.love_stickers219, R.drawable.love_stickers220, R.drawable.love_stickers221, R.drawable.love_stickers222, R.drawable.love_stickers223, R.drawable.love_stickers224, R.drawable.love_stickers225, R.drawable.love_stickers226, R.drawable.love_stickers227, R.drawable.love_stickers228, R.drawable.love_stickers229, R.drawable.love_stickers230, R.drawable.love_stickers231, R.drawable.love_stickers232, R.drawable.love_stickers233, R.drawable.love_stickers234, R.drawable.love_stickers235, R.drawable.love_stickers236, R.drawable.love_stickers237, R.drawable.love_stickers279, R.drawable.love_stickers280, R.drawable.love_stickers281, R.drawable.love_stickers282, R.drawable.love_stickers283, R.drawable.love_stickers284, R.drawable.love_stickers285, R.drawable.love_stickers286, R.drawable.love_stickers287, R.drawable.love_stickers288, R.drawable.love_stickers289, R.drawable.love_stickers290, R.drawable.love_stickers291, R.drawable.love_stickers292, R.drawable.love_stickers293, R.drawable.love_stickers294, R.drawable.love_stickers295, R.drawable.love_stickers296, R.drawable.love_stickers297, R.drawable.love_stickers298};
    int[] lovehearts = {R.drawable.ba_love_stickers_4, R.drawable.ba_love_stickers_5, R.drawable.ba_love_stickers_6, R.drawable.ba_love_stickers_7, R.drawable.ba_love_stickers_8, R.drawable.ba_love_stickers_9, R.drawable.ba_love_stickers_12, R.drawable.ba_love_stickers_16, R.drawable.ba_love_stickers_105, R.drawable.ba_love_stickers_106, R.drawable.ba_love_stickers_107, R.drawable.ba_love_stickers_108, R.drawable.ba_love_stickers_109, R.drawable.ba_love_stickers_110, R.drawable.ba_love_stickers_111, R.drawable.ba_love_stickers_112, R.drawable.love_stickers185, R.drawable.love_stickers238, R.drawable.love_stickers241, R.drawable.love_stickers242, R.drawable.love_stickers246, R.drawable.love_stickers247, R.drawable.love_stickers248, R.drawable.love_stickers249, R.drawable.love_stickers250, R.drawable.love_stickers251, R.drawable.love_stickers252, R.drawable.love_stickers253, R.drawable.love_stickers254, R.drawable.love_stickers255, R.drawable.love_stickers256, R.drawable.love_stickers257, R.drawable.love_stickers258, R.drawable.love_stickers259, R.drawable.love_stickers260, R.drawable.love_stickers261, R.drawable.love_stickers262, R.drawable.love_stickers263, R.drawable.love_stickers264, R.drawable.love_stickers265, R.drawable.love_stickers266, R.drawable.love_stickers267, R.drawable.love_stickers268, R.drawable.love_stickers269, R.drawable.love_stickers270, R.drawable.love_stickers272, R.drawable.love_stickers278};
    int[] lovetext = {R.drawable.love_stickers275, R.drawable.love_stickers312, R.drawable.love_stickers321, R.drawable.love_stickers322, R.drawable.love_stickers323, R.drawable.love_stickers329, R.drawable.love_stickers331, R.drawable.text1, R.drawable.text2, R.drawable.text3, R.drawable.text4, R.drawable.text5, R.drawable.text6, R.drawable.text7, R.drawable.text8, R.drawable.text9, R.drawable.text10, R.drawable.text11, R.drawable.text12, R.drawable.text13, R.drawable.text14};
    int[] smilies = {R.drawable.ba_love_stickers_1, R.drawable.ba_love_stickers_2, R.drawable.ba_love_stickers_3, R.drawable.ba_love_stickers_10, R.drawable.ba_love_stickers_11, R.drawable.ba_love_stickers_13, R.drawable.ba_love_stickers_14, R.drawable.ba_love_stickers_17, R.drawable.ba_love_stickers_18, R.drawable.ba_love_stickers_19, R.drawable.ba_love_stickers_20, R.drawable.ba_love_stickers_21, R.drawable.ba_love_stickers_22, R.drawable.ba_love_stickers_23, R.drawable.ba_love_stickers_24, R.drawable.ba_love_stickers_25, R.drawable.ba_love_stickers_26, R.drawable.ba_love_stickers_27, R.drawable.ba_love_stickers_28, R.drawable.ba_love_stickers_29, R.drawable.ba_love_stickers_30, R.drawable.ba_love_stickers_31, R.drawable.ba_love_stickers_32, R.drawable.ba_love_stickers_33, R.drawable.ba_love_stickers_34, R.drawable.ba_love_stickers_35, R.drawable.ba_love_stickers_36, R.drawable.ba_love_stickers_37, R.drawable.ba_love_stickers_38, R.drawable.ba_love_stickers_39, R.drawable.ba_love_stickers_40, R.drawable.ba_love_stickers_41, R.drawable.ba_love_stickers_42, R.drawable.ba_love_stickers_43, R.drawable.ba_love_stickers_44, R.drawable.ba_love_stickers_45, R.drawable.ba_love_stickers_46, R.drawable.ba_love_stickers_47, R.drawable.ba_love_stickers_48, R.drawable.ba_love_stickers_49, R.drawable.ba_love_stickers_50, R.drawable.ba_love_stickers_51, R.drawable.ba_love_stickers_52, R.drawable.ba_love_stickers_53, R.drawable.ba_love_stickers_54, R.drawable.ba_love_stickers_55, R.drawable.ba_love_stickers_56, R.drawable.ba_love_stickers_57, R.drawable.ba_love_stickers_58, R.drawable.ba_love_stickers_59, R.drawable.ba_love_stickers_60, R.drawable.ba_love_stickers_61, R.drawable.ba_love_stickers_62, R.drawable.ba_love_stickers_63, R.drawable.ba_love_stickers_64, R.drawable.ba_love_stickers_65, R.drawable.ba_love_stickers_66, R.drawable.ba_love_stickers_67, R.drawable.ba_love_stickers_68, R.drawable.ba_love_stickers_69, R.drawable.ba_love_stickers_70, R.drawable.ba_love_stickers_71, R.drawable.ba_love_stickers_72, R.drawable.ba_love_stickers_73, R.drawable.ba_love_stickers_74, R.drawable.ba_love_stickers_75, R.drawable.ba_love_stickers_76, R.drawable.ba_love_stickers_77, R.drawable.ba_love_stickers_78, R.drawable.ba_love_stickers_79, R.drawable.ba_love_stickers_80, R.drawable.ba_love_stickers_81, R.drawable.ba_love_stickers_82, R.drawable.ba_love_stickers_83, R.drawable.ba_love_stickers_84, R.drawable.ba_love_stickers_85, R.drawable.ba_love_stickers_87, R.drawable.ba_love_stickers_88, R.drawable.ba_love_stickers_89, R.drawable.ba_love_stickers_90, R.drawable.ba_love_stickers_91, R.drawable.ba_love_stickers_92, R.drawable.ba_love_stickers_93, R.drawable.ba_love_stickers_94, R.drawable.ba_love_stickers_95, R.drawable.ba_love_stickers_96, R.drawable.ba_love_stickers_97, R.drawable.ba_love_stickers_98, R.drawable.ba_love_stickers_99, R.drawable.ba_love_stickers_100, R.drawable.ba_love_stickers_101, R.drawable.ba_love_stickers_102, R.drawable.ba_love_stickers_103, R.drawable.ba_love_stickers_104, R.drawable.love_stickers56, R.drawable.love_stickers57, R.drawable.love_stickers58, R.drawable.love_stickers63, R.drawable.love_stickers64, R.drawable.love_stickers65, R.drawable.love_stickers66, R.drawable.love_stickers67, R.drawable.love_stickers68, R.drawable.love_stickers69, R.drawable.love_stickers70, R.drawable.love_stickers71, R.drawable.love_stickers72, R.drawable.love_stickers73, R.drawable.love_stickers74, R.drawable.love_stickers75, R.drawable.love_stickers76, R.drawable.love_stickers77, R.drawable.love_stickers78, R.drawable.love_stickers79, R.drawable.love_stickers80, R.drawable.love_stickers81, R.drawable.love_stickers82, R.drawable.love_stickers83, R.drawable.love_stickers84, R.drawable.love_stickers85, R.drawable.love_stickers86, R.drawable.love_stickers87, R.drawable.love_stickers88, R.drawable.love_stickers89, R.drawable.love_stickers90, R.drawable.love_stickers91, R.drawable.love_stickers92, R.drawable.love_stickers93, R.drawable.love_stickers94, R.drawable.love_stickers95, R.drawable.love_stickers96, R.drawable.love_stickers97, R.drawable.love_stickers98, R.drawable.love_stickers99, R.drawable.love_stickers100, R.drawable.love_stickers101, R.drawable.love_stickers102, R.drawable.love_stickers103, R.drawable.love_stickers104, R.drawable.love_stickers105, R.drawable.love_stickers106, R.drawable.love_stickers107, R.drawable.love_stickers108, R.drawable.love_stickers109, R.drawable.love_stickers110, R.drawable.love_stickers111, R.drawable.love_stickers112, R.drawable.love_stickers113, R.drawable.love_stickers114, R.drawable.love_stickers115, R.drawable.love_stickers116, R.drawable.love_stickers117, R.drawable.love_stickers118, R.drawable.love_stickers119, R.drawable.love_stickers120, R.drawable.love_stickers121, R.drawable.love_stickers122, R.drawable.love_stickers123, R.drawable.love_stickers124, R.drawable.love_stickers125, R.drawable.love_stickers126, R.drawable.love_stickers127, R.drawable.love_stickers128, R.drawable.love_stickers129, R.drawable.love_stickers130, R.drawable.love_stickers131, R.drawable.love_stickers132, R.drawable.love_stickers133, R.drawable.love_stickers134, R.drawable.love_stickers135, R.drawable.love_stickers136, R.drawable.love_stickers137, R.drawable.love_stickers138, R.drawable.love_stickers139, R.drawable.love_stickers140, R.drawable.love_stickers141, R.drawable.love_stickers142, R.drawable.love_stickers143, R.drawable.love_stickers144, R.drawable.love_stickers145, R.drawable.love_stickers146, R.drawable.love_stickers147, R.drawable.love_stickers148, R.drawable.love_stickers149, R.drawable.love_stickers150};
    int[] teddybears = {R.drawable.love_stickers28, R.drawable.love_stickers299, R.drawable.love_stickers300, R.drawable.love_stickers301, R.drawable.love_stickers302, R.drawable.love_stickers303, R.drawable.love_stickers304, R.drawable.love_stickers305, R.drawable.love_stickers306, R.drawable.love_stickers307, R.drawable.love_stickers308, R.drawable.love_stickers309, R.drawable.love_stickers310, R.drawable.love_stickers311, R.drawable.love_stickers313, R.drawable.love_stickers314, R.drawable.love_stickers315, R.drawable.love_stickers316};

    /**
     * Created and loaded in onCreate; its listener shows it the moment loading finishes.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Banner view from the layout, loaded on every onCreate.
     */
    AdView mAdView;

    /**
     * Sets up both ads first, then resolves the category and fills the grid; the grid setup needs
     * nothing from the ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_activity);

        // The banner request is sent whether or not a connection exists; only visibility depends
        // on the network check.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // GONE rather than INVISIBLE, so the banner takes no space and the grid gets the freed
        // area when offline.
        if (!Network.isNetworkAvailable(getApplicationContext()))
            mAdView.setVisibility(View.GONE);

        // The ad unit id has to be set before requestNewInterstitial calls loadAd, which is why
        // these two lines come in this order.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        requestNewInterstitial();
        // Loading is asynchronous, so a listener attached right after the request still receives
        // onAdLoaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Showing inside onAdLoaded puts the interstitial over the grid as soon as it is
                // ready; requestNewInterstitial runs only from onCreate, so each creation of this
                // activity loads and shows at most one.
                mInterstitialAd.show();
            }
        });

        // The grid view from the layout; it gets its adapter only after values is set below.
        GridView gridView = findViewById(R.id.gridView);

        // Category number passed in by the calling screen
        input = getIntent().getExtras().getInt("");

        // Maps category numbers 1 to 8 to their arrays; every other value falls through to
        // teddybears. Bundle.getInt returns 0 when the key is absent, so a missing extra also
        // lands in teddybears. Example: input 3 selects flowers, while input 0 or 9 selects
        // teddybears.
        if (input == 1) {
            values = cartoons;
        } else if (input == 2) {
            values = chocolates;
        } else if (input == 3) {
            values = flowers;
        } else if (input == 4) {
            values = heartgifts;
        } else if (input == 5) {
            values = heartsmileys;
        } else if (input == 6) {
            values = lovehearts;
        } else if (input == 7) {
            values = lovetext;
        } else if (input == 8) {
            values = smilies;
        } else {
            // Catch-all branch, so values is never left null before the adapter reads it.
            values = teddybears;
        }

        // A fresh adapter per onCreate; it reads the activity's fields directly, so no data is
        // passed in.
        gridView.setAdapter(new ImageAdapter());
    }

    /**
     * Builds a default request and starts loading the interstitial; the result arrives through the
     * listener set in onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Inner (non-static) class so it can read values and input and call the activity's
     * startActivity without extra parameters.
     */
    class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per resource id in the chosen array; values is assigned only once in
            // onCreate, so the count does not change while the adapter is attached.
            return values.length;
        }

        @Override
        public Object getItem(int position) {
            // Nothing in this class calls getItem; cells are built straight from values[position],
            // and clicks are handled by listeners on each view instead of by item lookups.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; nothing here relies on ids, since the click handler sends
            // the position, not the id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reuses a recycled cell when the grid offers one; the cast holds because this adapter
            // only ever returns SquaredImageView instances.
            SquaredImageView imageView = (SquaredImageView) convertView;
            if (imageView == null) {
                // A new cell is made only when no recycled view is available, using the
                // application context.
                imageView = new SquaredImageView(getApplicationContext());
            }

            // Picasso decodes and sets the drawable off the main thread; when a recycled view is
            // passed to into(), Picasso cancels any earlier load still pending for it, so a cell
            // never ends up with a stale image from its previous position.
            Picasso.with(getApplicationContext()).
                    load(values[position]).into(imageView);

            // The listener is replaced on every bind, so a recycled cell reports its current
            // position instead of the one it had when it was first created.
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The intent is built from the application context but started through the
                    // activity's own startActivity, so it runs in the current task without an
                    // extra flag.
                    Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
                    // Uses the same empty-string key this activity reads its own category from, so
                    // the category number travels under a matching key.
                    i.putExtra("", input);
                    // Index into the same category array; for example, tapping the third cell
                    // while showing category 3 sends input 3 and position 2, which is flowers[2].
                    i.putExtra("position", position);
                    startActivity(i);

                }
            });
            // Returns the recycled or new cell, now bound to this position's image and click
            // target.
            return imageView;
        }
    }
}
