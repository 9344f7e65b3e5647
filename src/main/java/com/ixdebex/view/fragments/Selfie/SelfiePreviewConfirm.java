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

/**
 * Screen that shows the captured selfie and submits the ID update. A successful submission opens
 * EIDSuccessScreen. Back navigation is refused while a request is in flight.
 */
public class SelfiePreviewConfirm extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView
    ProgressBar progress_circular;
    @BindView
    LinearLayout appBar;
    @BindView
    ImageView ivImage;
    @BindView
    ProgressBar progress;
    @BindView
    TextView tvProgress, tvNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_profile_preview, container, false);
    }

    @Override
    public boolean isNavigationAllowed() {
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick
    public void onNext() {
        // With no connection nothing happens and no message is shown. Hiding tvNext stops a second
        // submit while the first is pending.
        if (new NetworkChecker(x()).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Each setWindowFlag here is paired with clearWindowFlag in both callbacks below.
            setWindowFlag(x());
            submitSelfie();
        }
    }

    @OnClick
    public void onTryAgain() {
        ((DashboardActivity) x()).goBack();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Loads whatever string TakeSelfie stored under "image".
        Glide.with(this)
                .load(C().getString("image"))
                .apply(RequestOptions.n0())
                .into(ivImage);
    }

    private void submitSelfie() {
        new ApiClient().getApiService().confirmEidUpdate().enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // Both callbacks restore the spinner, button and window flag before anything else,
                // so the screen is usable again whatever the outcome.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(x());
                // Status is compared, ignoring case, only after checkResponse accepts the body.
                // Any status other than "success" shows the connection error.
                if (AlertHelper.checkResponse(response.body(), x())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Bundle bundle = new Bundle();
                        // EIDSuccessScreen reads this message back under the key "msg".
                        bundle.putString("msg", response.body().getMsg());
                        Fragment fragment = new EIDSuccessScreen();
                        fragment.P1(bundle);
                        ((DashboardActivity) x()).addFragment(fragment, ScreenNames.eidSuccessScreen);
                    } else {
                        showConnectionError();
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(x());
                showConnectionError();
            }
        });
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        AppSettings.authToken = ScreenNames.selfiePreviewConfirmScreen;
        appBar.setVisibility(View.GONE);
    }
}
