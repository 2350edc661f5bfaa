/*
 * Inflates an ad card into this layout, requests one native ad, fills the title, icon, description
 * and action button from it, and reports an impression once it is shown. A tap on the button or
 * icon reports a click at most once per loaded ad. Every constructor runs init, which binds the
 * child views before loadADS can run, because the load callback writes to those fields. The load
 * callback and onClick share nativeAdDetail: non-null means an ad is on screen and has not yet
 * been clicked.
 */
package com.dorvavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavo.projecttemplate.R;
import com.dorvavo.utils.TouchEffect;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class NativeStartAppView extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAppIcon)
    ImageView ivAppIcon;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.native_ad_unit)
    LinearLayout nativeAdUnit;

    private Context mContext;
    /**
     * Holds the ad that is shown and not yet clicked; it is null before any load, after a failure,
     * after an empty result and after the first click.
     */
    private NativeAdDetails nativeAdDetail;

    public NativeStartAppView(Context context) {
        super(context);
        init(context);
    }

    public NativeStartAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NativeStartAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so root is this and the binding fills
        // this object's fields.
        View root = inflater.inflate(R.layout.layout_native_startapp, this, true);
        ButterKnife.bind(root, this);
    }

    /**
     * Each call builds a new request, and the view is only updated later, when the listener fires.
     */
    public void loadADS(){
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(mContext);
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)                // Load one ad
                .setAutoBitmapDownload(true)    // retrieve images object (Bitmap)
                .setPrimaryImageSize(3),new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                // get ad Details
                ArrayList<NativeAdDetails> adsArray = startAppNativeAd.getNativeAds();
                // A null or empty list gives null, so nothing is filled in and visibility is left
                // as it was rather than set to GONE.
                nativeAdDetail = (adsArray!=null && adsArray.size()!=0) ? adsArray.get(0) : null;
                if(nativeAdDetail!=null){
                    setVisibility(View.VISIBLE);
                    // notify ad impression
                    nativeAdDetail.sendImpression(mContext);
                    tvTitle.setText(nativeAdDetail.getTitle());
                    ivAppIcon.setImageBitmap(nativeAdDetail.getImageBitmap());
                    tvDescription.setText(nativeAdDetail.getDescription());

                    // The label depends on the ad type; for example, isApp() returning true shows
                    // "INSTALL NOW".
                    btnAction.setText(nativeAdDetail.isApp()?"INSTALL NOW":"VISIT NOW");

                    // This view is passed as the click handler, so taps on the button and the icon
                    // both reach onClick.
                    TouchEffect.attach(btnAction,NativeStartAppView.this);
                    TouchEffect.attach(ivAppIcon,NativeStartAppView.this);
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // Clearing the detail here means a later tap cannot report a click for an ad from
                // an earlier load.
                nativeAdDetail = null;
                setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // check if the ad hasn't been clicked yet
        if(nativeAdDetail!=null){
            nativeAdDetail.sendClick(mContext);
            // Clearing the detail after the first click means repeated taps send nothing more
            // until the next successful load.
            nativeAdDetail = null;
        }
    }
}
