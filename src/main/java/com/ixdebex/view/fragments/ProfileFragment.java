/*
 * Shows the signed-in user's profile and routes taps on it to follow-up screens. On resume it
 * reads the profile cached in AppSettings.profileData. If that cache is empty, it fetches the
 * profile through ApiClient, stores it in the cache and fills the text views via showProfile. The
 * host activity must implement StringListener, which receives the toolbar title. It must also be a
 * DashboardActivity for the tap handlers that push fragments. The view fields are filled in by
 * ProfileFragment_ViewBinding.
 */
package com.ixdebex.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ViewProfile;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.fragments.ChangePassword.ChangePwdAddMobileNumber;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {

    TextView tvCardNumber;
    TextView tvMobileNumber;
    TextView tvExchange;
    TextView tvEmail;
    TextView tvEmirateId;
    StringListener toolbarListener;
    /**
     * Last email shown, passed to EmailFragment so it can start from the current value; null until
     * showProfile runs.
     */
    private String email;
    private LoadingDialog loadingDialog;
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Casting here makes a host that lacks StringListener fail with ClassCastException at
        // attach time, rather than later at the title update.
        toolbarListener = (StringListener) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppSettings.currentScreen = ScreenNames.profileScreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarListener.onTextChanged("My Profile");
    }


    @Override
    public void onResume() {
        super.onResume();

        // Because the cache is shared, the request runs only while no profile is stored; once a
        // fetch succeeds, later resumes render from memory without the network.
        ViewProfile.Data data = AppSettings.profileData;
        if(data == null){
            loadProfile();
        }else{
            showProfile(data);
        }
    }

    /**
     * Shows a loading dialog, then fetches the profile asynchronously; the callbacks dismiss the
     * dialog and either cache and render the data or show a connection error.
     */
    private void loadProfile()
    {
        loadingDialog = LoadingDialog.show(getActivity());
        new ApiClient().getApiService().getProfile().enqueue(
                new Callback<ViewProfile>() {
                    @Override
                    public void onResponse(Call<ViewProfile> call, Response<ViewProfile> response) {

                        // The response can arrive after the fragment has left its activity;
                        // returning early avoids touching resources and views that are gone.
                        if (getActivity() == null) {
                            return;
                        }
                        loadingDialog.dismissLoading();

                        // Data is cached and shown only when AlertHelper accepts the body and the
                        // status equals success ignoring case, so SUCCESS also passes.
                        if (AlertHelper.checkResponse(response.body(), getActivity())
                                && response.body().getStatus().equalsIgnoreCase("success")) {
                            AppSettings.profileData = response.body().getData();
                            showProfile(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ViewProfile> call, Throwable t) {

                        if (getActivity() == null) {
                            return;
                        }
                        loadingDialog.dismissLoading();

                        // On failure the cache stays null, so the next onResume call sends the request
                        // again.
                        showConnectionError();
                    }
                });
    }

    private void showProfile(ViewProfile.Data data) {

        this.email = data.getEmail();

        tvCardNumber.setText(data.getCard_num());
        tvMobileNumber.setText(data.getMobile());
        tvExchange.setText(data.getExchange_name());

        // An empty email shows an invitation to add one in the alternate colour; otherwise the
        // address appears in the primary colour.
        if(data.getEmail().length()>0){
            tvEmail.setText(data.getEmail());
            tvEmail.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else{
            tvEmail.setText("Add your email");
            tvEmail.setTextColor(getResources().getColor(R.color.colorExchangeRateToolbar));
        }

        // The flag picks between an add prompt and an update prompt, each with its matching
        // colour.
        if(data.isEid_not_updated()){
            tvEmirateId.setText("Add your Emirates ID");
            tvEmirateId.setTextColor(getResources().getColor(R.color.colorExchangeRateToolbar));
        }else{
            tvEmirateId.setText("Update your Emirate ID");
            tvEmirateId.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    @OnClick
    public void onEmailClick() {

        // EmailFragment receives the current email and a from marker of profile.
        Fragment fragment = new EmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email",email);
        bundle.putString("from","profile");
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.emailScreen);
    }

    @OnClick
    public void onUpdateEIDClicl() {

        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        // With no connection, nothing is pushed here.
        if (networkChecker.isConnected()) {
            ((DashboardActivity)getActivity()).addFragment(new ScanEIDFront(), ScreenNames.updateEidFrontScreen);
        }


    }

    @OnClick()
    public void onSubscription() {

        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (networkChecker.isConnected()) {
            ((DashboardActivity) getActivity()).addFragment(new MySubscriptionFragment(), ScreenNames.mySubscriptionScreen);
        }
    }

    @OnClick
    public void onChangePassword() {
        ((DashboardActivity) getActivity()).addFragment(new ChangePwdAddMobileNumber(), ScreenNames.changepwdMobileNumberScreen);
    }

    @OnClick
    public void onChangeNumber() {
        // NEW_TASK together with CLEAR_TASK discards the whole existing task, so the login screen
        // becomes the only activity and Back cannot return to the profile.
        Intent main = new Intent(getActivity(), Login1Activity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        main.putExtra("from", "profile");
        startActivity(main);
    }

}
