/*
 * Runs the confirm step after a selfie is captured. It shows the image passed in the "image"
 * argument, cropped to a circle, and on Next sends the update request and opens EIDSuccessScreen.
 * SelfiePreviewConfirm_ViewBinding fills the view fields, so setupToolbar and onActivityCreated
 * depend on binding having run. While the request is in flight, progress_circular is visible and
 * Next is hidden. canGoBack reads that same visibility, so back is refused until a callback hides
 * the spinner again.
 */
package com.ixdebex.view.fragments.Selfie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ScreenNames;
import app.network.ApiClient;
import app.config.AppSettings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdebex.pojo.BasePojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.UpdateEID.EIDSuccessScreen;
import com.ixdebex.view.fragments.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfiePreviewConfirm extends BaseFragment implements DashboardActivity.BackHandler {

    ProgressBar progress_circular;
    LinearLayout appBar;
    ImageView ivImage;
    ProgressBar progress;
    TextView tvProgress, tvNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_profile_preview, container, false);
    }

    @Override
    public boolean canGoBack() {
        // Back is refused only while the spinner shown by onNext is still visible, which is until
        // either callback hides it.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick
    public void onNext() {
        // With no connection nothing changes: there is no spinner, no request, and Next stays
        // visible.
        if (new NetworkChecker(getActivity()).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Both callbacks call clearWindowFlag, so this flag lasts only for the length of the
            // request.
            setWindowFlag(getActivity());
            submitSelfie();
        }
    }

    @OnClick
    public void onTryAgain() {
        ((DashboardActivity) getActivity()).popBackStackOrExit();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The string comes from the capture result that TakeSelfie forwards, and TakeSelfie always
        // sets arguments before adding this fragment.
        Glide.with(this)
                .load(getArguments().getString("image"))
                .apply(RequestOptions.circleCropTransform())
                .into(ivImage);
    }

    private void submitSelfie() {
        // The call is asynchronous, and Retrofit on Android runs these callbacks on the main
        // thread, so they can touch views directly.
        new ApiClient().getApiService().updateEIDStep4().enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // The in-flight UI is undone first, so Next comes back even when checkResponse
                // rejects the body.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Status is compared, ignoring case, only after checkResponse accepts the body.
                // Any other status shows the server message.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Bundle bundle = new Bundle();
                        // EIDSuccessScreen reads this key and turns each "<br>" into a line break
                        // before showing it.
                        bundle.putString("msg", response.body().getMsg());
                        Fragment fragment = new EIDSuccessScreen();
                        fragment.setArguments(bundle);
                        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.updateEidSuccessScreen);
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Retrofit calls onFailure for I/O errors and for bodies it cannot convert, so
                // both cases get the same connection message.
                showConnectionError();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen field that each step of the
        // flow overwrites.
        AppSettings.currentScreen = ScreenNames.selfiePreviewConfirmScreen;
        appBar.setVisibility(View.GONE);
    }
}
