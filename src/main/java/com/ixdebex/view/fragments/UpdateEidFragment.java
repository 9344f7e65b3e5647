/*
 * Lets the user replace both Emirates ID images. It loads the current front and back images from
 * the server, captures new ones through EmiratesIDCaptureActivity and uploads the pair as a
 * multipart request. onActivityCreated starts getEidDetails with this fragment as the callback,
 * and onResponse shows each stored image or the empty capture card for that side. Capture starts
 * pass a permission check, and pendingSide records which side was asked for so the permission
 * result resumes the right capture. onActivityResult keeps each captured path in frontFile or
 * backFile, and the submit button appears only once both are set.
 */
package com.ixdebex.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.ShowEmiDetails;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.EmiratesIDCaptureActivity;
import com.ixdebex.view.customviews.ImageLoader;

import app.config.AppSettings;
import app.network.ApiClient;

import com.squareup.picasso.RequestCreator;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Callback<ShowEmiDetails> makes this fragment the handler of the details request;
 * the upload uses its own anonymous callback typed with BasePojo.
 */
public class UpdateEidFragment extends BaseFragment implements Callback<ShowEmiDetails> {

    CardView cvFront,cvBack;

    ImageView ivEIDFront, ivEIDBack, ivEditFront, ivEditBack;
    RelativeLayout btnSubmit;

    Button btnUnselect;
    private LoadingDialog progressDialog;
    /**
     * Decoded once from iv_eid_front. Only its width and height are used, as the resize target for
     * both server images.
     */
    private Bitmap placeholderBitmap;
    /**
     * Codes 100 and 200 tell capture results apart, but onActivityResult treats any code other
     * than frontRequestCode as the back side.
     */
    private int frontRequestCode = 100;
    private int backRequestCode = 200;
    /**
     * Holds "eidFront" or "eidBack"; onRequestPermissionsResult resumes the front capture only for
     * "eidFront", ignoring case, and the back capture for anything else.
     */
    private String pendingSide;
    StringListener listener;

    /**
     * Both stay null until a capture returns RESULT_OK, and both must be set before submit is
     * shown.
     */
    private File frontFile = null;
    private File backFile = null;

    /**
     * Each side has two click handlers that start the same capture.
     */
    @OnClick
    public void onBackClick() {
        startBackCapture();
    }

    @OnClick
    public void onClick() {
        startFrontCapture();
    }


    @OnClick
    public void onClickBack() {
        startBackCapture();
    }

    @OnClick
    public void onFrontClick() {
        startFrontCapture();
    }

    /**
     * uploadImages needs both files to be non-null, and onActivityResult shows btnSubmit only when
     * they are; when offline, a tap does nothing.
     */
    @OnClick
    public void onSaveClick() {
        NetworkChecker checker = new NetworkChecker(getActivity());
        if (checker.isConnected()) {
            uploadImages();
        }
    }

    /**
     * pendingSide is set before the permission check so that the side survives the asynchronous
     * permission prompt.
     */
    private void startBackCapture() {
        pendingSide = "eidBack";
        if (!hasAllPermissions()) {
            requestMissingPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else
            startActivityForResult(new Intent(getActivity(), EmiratesIDCaptureActivity.class).putExtra("pos", "back"), backRequestCode);
    }

    private void startFrontCapture() {
        pendingSide = "eidFront";
        if (!hasAllPermissions()) {
            requestMissingPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});

        } else
            startActivityForResult(new Intent(getActivity(), EmiratesIDCaptureActivity.class).putExtra("pos", "front"), frontRequestCode);
    }

    private void uploadImages() {
        // Each image is sent under the form field "emirates_image_front" or "emirates_image_back",
        // using the captured file's own name.
        RequestBody requestFileFront = RequestBody.create(MediaType.parse("multipart/form-data"), frontFile);
        MultipartBody.Part frontBody = MultipartBody.Part.createFormData("emirates_image_front", frontFile.getName(), requestFileFront);

        RequestBody requestFileBack = RequestBody.create(MediaType.parse("multipart/form-data"), backFile);
        MultipartBody.Part backBody = MultipartBody.Part.createFormData("emirates_image_back", backFile.getName(), requestFileBack);
        // This dialog is local and captured by the callbacks, so they close it with dismiss rather
        // than through progressDialog.
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        dialog.setMessage("Processing");

        ApiClient api = new ApiClient();
        api.getApiService().changeEid(frontBody, backBody).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                dialog.dismiss();
                if(AlertHelper.checkResponse(response.body(),getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The cached profile is cleared only on success; an error reply leaves it
                        // unchanged.
                        AppSettings.profileData = null;
                        showSuccessDialog(response.body().getMsg());
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                dialog.dismiss();
                showConnectionError();
            }
        });
    }

    /**
     * The cast requires the host to be DashboardActivity; tapping OK leaves this screen through
     * popBackStackOrExit.
     */
    private void showSuccessDialog(String message){
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setTitleText("All Done!");
        promptDialog.setContent(message);
        promptDialog.setPositiveText("ok");
        promptDialog.setNegativeVisible(false);
        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                promptDialog.dismiss();
                ((DashboardActivity)getActivity()).popBackStackOrExit();
            }
        });
        promptDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (StringListener) context;
    }

    /**
     * Only the Ok button pops the screen; the dialog is also set cancelable.
     */
    public void showErrorDialogAndLeave(String message) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(message);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                promptDialog.dismiss();
                ((DashboardActivity)getActivity()).popBackStackOrExit();
            }
        });
        promptDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_emirate_id, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4999 is handled, and only the first grant result is checked; a denial
        // or any other code starts nothing.
        switch (requestCode) {
            case 4999: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingSide.equalsIgnoreCase("eidFront")) {
                        startActivityForResult(new Intent(getActivity(), EmiratesIDCaptureActivity.class).putExtra("pos", "front"), frontRequestCode);
                    } else {
                        startActivityForResult(new Intent(getActivity(), EmiratesIDCaptureActivity.class).putExtra("pos", "back"), backRequestCode);
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onTextChanged("Update Emirates ID");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = "UpdateEidFragment";
        // Decoded before the details request starts, so its size is ready when onResponse resizes
        // the server images.
        placeholderBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.iv_eid_front);

        // Every branch of onResponse and onFailure dismisses this dialog.
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        dialog.setMessage("Processing");
        progressDialog = dialog;
        ApiClient client = new ApiClient();
        client.getApiService().getEidDetails().enqueue(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes neither file, but the button check below still runs.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == frontRequestCode) {
                cvFront.setVisibility(View.GONE);
                ivEditFront.setVisibility(View.VISIBLE);
                // The "image" extra is a file path, used both for the Glide preview and as the
                // File to upload.
                Glide.with(getActivity()).load(data.getStringExtra("image")).into(ivEIDFront);
                frontFile = new File(data.getStringExtra("image"));
            } else {
                cvBack.setVisibility(View.GONE);
                ivEditBack.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(data.getStringExtra("image")).into(ivEIDBack);
                backFile = new File(data.getStringExtra("image"));
            }
        }

        // For example, a captured front with a cancelled back keeps btnUnselect shown and
        // btnSubmit hidden.
        if(frontFile != null && backFile != null){
            btnUnselect.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        }else{
            btnUnselect.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Call<ShowEmiDetails> call, Response<ShowEmiDetails> response) {
        if(AlertHelper.checkResponse(response.body(),getActivity())) {
            if (response.body().getStatus().equalsIgnoreCase("success")) {
                progressDialog.dismiss();

                // An empty front path shows the capture card; any other value is loaded from the
                // server into the front image.
                if (response.body().getData().getEmirates_image_front().isEmpty() && response.body().getData().getEmirates_image_front().toString().length() <= 0) {
                    ivEditFront.setVisibility(View.GONE);
                    cvFront.setVisibility(View.VISIBLE);

                } else {
                    // A fresh loading dialog replaces progressDialog while the front image
                    // downloads, and the Picasso callback closes it on success or error; the back
                    // image loads without a dialog.
                    progressDialog = LoadingDialog.show(getActivity());
                    ivEditFront.setVisibility(View.VISIBLE);
                    cvFront.setVisibility(View.GONE);
                    RequestCreator request  = ImageLoader.getInstance(getActivity()).load(response.body().getData().getEmirates_image_front());
                    request.placeholder(R.drawable.iv_eid_front);
                    // Both images are resized to the placeholder drawable's pixel size, so server
                    // images of any size fill the same dimensions.
                    request.resize(placeholderBitmap.getWidth(), placeholderBitmap.getHeight());
                    request.into(ivEIDFront, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressDialog.dismissLoading();
                        }
                        @Override
                        public void onError() {
                            progressDialog.dismissLoading();
                        }
                    });

                }

                if (response.body().getData().getEmirates_image_back().isEmpty() && response.body().getData().getEmirates_image_back().toString().length() <= 0) {
                    ivEditBack.setVisibility(View.GONE);
                    cvBack.setVisibility(View.VISIBLE);

                } else {
                    ivEditBack.setVisibility(View.VISIBLE);
                    cvBack.setVisibility(View.GONE);
                    RequestCreator request = ImageLoader.getInstance(getActivity()).load(response.body().getData().getEmirates_image_back());
                    request.placeholder(R.drawable.ic_eid_back);
                    request.resize(placeholderBitmap.getWidth(), placeholderBitmap.getHeight());
                    request.into(ivEIDBack);
                }
            } else {
                progressDialog.dismiss();
                // A non-success reply shows the server message, and its Ok button leaves the
                // screen.
                showErrorDialogAndLeave(response.body().getMsg());
            }
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ShowEmiDetails> call, Throwable t) {
        progressDialog.dismiss();
        // A transport failure shows the string resource message and leaves the screen through the
        // same dialog.
        showErrorDialogAndLeave(getResources().getString(R.string.error_in_server_connection_please_try_later));

    }


}
