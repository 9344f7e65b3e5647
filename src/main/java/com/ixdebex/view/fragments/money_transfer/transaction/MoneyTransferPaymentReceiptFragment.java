/*
 * Shows the receipt for one money transfer from values passed in the fragment arguments, and lets
 * the user download the receipt as a PDF when the transfer succeeded. setupToolbar fills the
 * views, picks the status icon and decides whether the download button is visible. A click on it
 * checks permissions, then requests the receipt by transaction id; saveResponseBody streams the
 * reply into the public Downloads folder and openFile hands the file to a viewer app. Back
 * navigation depends on the "from" argument, and the host activity must implement StringListener,
 * which receives the screen title.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.DateUtils;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferPaymentReceiptFragment extends BaseFragment implements DashboardActivity.BackHandler {

	/**
	 * View fields are filled by MoneyTransferPaymentReceiptFragment_ViewBinding and set to null
	 * again on unbind, so they are only usable while the view exists.
	 */
	TextView tvBenefName;
	TextView tvAccountId;
	TextView tvAmount;
	TextView tvDestinationAmmount;
	TextView tvFees;
	TextView tvDate;
	TextView tvNote;
	TextView tvTotalDebited;
	TextView tvTitle;
	TextView tvTransactionReference;
	ImageView ivStatus;
	RelativeLayout btnDownload;
	private StringListener transferListener;

	public MoneyTransferPaymentReceiptFragment() {
	}

	/**
	 * Request body for the receipt call. It assumes the arguments are set and carry
	 * "transactionId".
	 */
	private Map<String, String> getTransactionParams() {
		Map<String, String> map = new HashMap<>();
		map.put("trans_id", getArguments().getString("transactionId"));
		return map;
	}

	private void openFile(File file) {
		String fileName = file.getName();
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				MimeTypeMap.getFileExtensionFromUrl(fileName));
		if (mimeType == null) {
			mimeType = "*/*";
		}
		Intent target = new Intent(Intent.ACTION_VIEW);

		Uri downloaded = FileProvider.getUriForFile(getActivity(), "com.ixdebex.uae.my_salary.provider", file);

		target.setDataAndType(downloaded, mimeType);
		target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		startActivity(target);
	}

	/**
	 * Copies the body in 4096-byte chunks to RMT_<current millis>.pdf in Downloads, then shows a
	 * toast and opens the file. It returns false on any read or write error, which makes the
	 * caller show "Download failed". The finally block closes both streams, and the outer catch
	 * handles an error raised while closing them.
	 */
	private boolean saveResponseBody(ResponseBody response) {
		try {
			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				showLoader();
				File downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				File pdfFile = new File(downloadDirectory + File.separator + "RMT_" + System.currentTimeMillis() + ".pdf");

				byte[] fileReader = new byte[4096];

				long fileSizeDownloaded = 0;

				inputStream = response.byteStream();
				outputStream = new FileOutputStream(pdfFile);

				while (true) {
					int read = inputStream.read(fileReader);

					if (read == -1) {
						break;
					}

					outputStream.write(fileReader, 0, read);

					fileSizeDownloaded += read;
				}

				outputStream.flush();
				hideLoader();
				ToastHelper.showToast("Download successfully");
				openFile(pdfFile);

				return true;
			} catch (IOException e) {
				hideLoader();
				return false;
			} finally {
				hideLoader();
				if (inputStream != null) {
					inputStream.close();
				}

				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			// closing the streams failed
			hideLoader();
			return false;
		}
	}

	/**
	 * Sends the success analytics event built from the transfer details in the arguments. Without
	 * arguments the event is still pushed, with no parameters.
	 */
	private void trackTransferSuccess() {
		HashMap<String, Object> eventParams = new HashMap<>();
		if (getArguments() != null) {
			eventParams.put("Transfer Type", getArguments().getString("transfer_type"));
			eventParams.put("Bank Name", getArguments().getString("bank_name"));
			eventParams.put("Branch Name", getArguments().getString("branch_name"));
			eventParams.put("Purpose", getArguments().getString("purpose_value"));
			eventParams.put("Amount Entered", getArguments().getString("amount"));
			eventParams.put("Fee", getArguments().getString("fee"));
			eventParams.put("Total Amount", getArguments().getString("totalAmount"));
			eventParams.put("Country Selected", getArguments().getString("countryName"));
		}
		clevertapApi.pushEvent("transfer_make_transfer_app_success", eventParams);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host does not implement StringListener.
		transferListener = (StringListener) context;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_money_transfer_receipt, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			transferListener.onTextChanged("Money Transfer Confirmation");
		}
	}

	@Override
	public boolean canGoBack() {
		// Leaves by the route that opened this screen. Coming from the list pops the back stack;
		// any other origin opens a fresh money-transfer container instead.
		if (getActivity() != null) {
			if (getArguments().getString("from").equals("list")) {
				((DashboardActivity) getActivity()).popBackStackOrExit();
			} else {
				((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);
			}
		}
		return false;
	}

	@OnClick
	public void onDownloadClick() {
		// Without the required permissions it only asks for them and returns, so the user has to
		// tap again once they are granted.
		if (!hasAllPermissions()) {
			requestMissingPermissions(permissions);
			return;
		}
		showLoader();
		ApiClient apiClient = new ApiClient();

		Call<ResponseBody> call = apiClient.getApiService().getReceipt(getTransactionParams());

		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// A non-2xx reply, an empty body and a failed save all end in the same failure
				// toast. A network failure in onFailure only hides the loader and shows no
				// message.
				if (!response.isSuccessful() || response.body() == null || !saveResponseBody(response.body())) {
					ToastHelper.showToast("Download failed");
				}
				hideLoader();
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				hideLoader();
			}
		});
	}

	@Override
	public void setupToolbar() {
		super.setupToolbar();
		if (getArguments() != null) {
			// Download stays hidden unless the status is "successful". The status check ignores
			// case.
			btnDownload.setVisibility(View.GONE);
			if (getArguments().containsKey("status")) {
				if (getArguments().getString("status").toLowerCase().equals("pending")) {
					ivStatus.setImageResource(R.drawable.icon_pending_);
					// The title change and the analytics event happen only for a pending transfer
					// reached straight from the transaction flow.
					if (getArguments().getString("from").equals("transaction")) {
						tvTitle.setText("Transaction Is\nBeing Processed!");
						trackTransferSuccess();
					}
				} else if (getArguments().getString("status").toLowerCase().equals("successful")) {
					btnDownload.setVisibility(View.VISIBLE);
					ivStatus.setImageResource(R.drawable.icon_success);
				} else {
					ivStatus.setImageResource(R.drawable.icon_failed);
				}
			}

			tvTransactionReference.setText(getArguments().getString("transactionReference"));

			// Amounts that already contain "." are shown as given. Whole numbers are reformatted
			// to two decimals in the device locale, so "150" becomes "AED 150.00". A non-numeric
			// value makes parseDouble throw.
			if (getArguments().getString("amount").contains(".")) {
				tvAmount.setText("AED " + getArguments().getString("amount"));
			} else {
				tvAmount.setText(String.format("AED %s",
						String.format(Locale.getDefault(), "%.2f", Double.parseDouble(getArguments().getString("amount")))));
			}

			tvBenefName.setText(getArguments().getString("benef_name"));
			tvAccountId.setVisibility(View.GONE);
			tvNote.setText(getArguments().getString("purpose"));
			if (getArguments().getString("dest_amount").contains(".")) {
				tvDestinationAmmount.setText(getArguments().getString("dest_amount"));

			} else {
				// %S upper-cases the currency, so "inr" with "500" gives "INR 500.00". The branch
				// above shows a value with a "." without any currency prefix.
				tvDestinationAmmount.setText(String.format("%S %s",
						getArguments().getString("currency"),
						String.format(Locale.getDefault(), "%.2f", Double.parseDouble(getArguments().getString("dest_amount")))));
			}

			if (getArguments().getString("fee").contains(".")) {
				tvFees.setText("AED " + getArguments().getString("fee"));
			} else {
				tvFees.setText(String.format("AED %s", String.format(Locale.getDefault(), "%.2f", Double.parseDouble(getArguments().getString("fee")))));
			}

			if (getArguments().getString("total_debited").contains(".")) {
				tvTotalDebited.setText("AED " + getArguments().getString("total_debited"));
			} else {
				tvTotalDebited.setText(String.format("AED %s", String.format(Locale.getDefault(), "%.2f", Double.parseDouble(getArguments().getString("total_debited")))));
			}

			// Expects "trn_date" to have a "T" between date and time, with at least nine
			// characters after it. Otherwise the index or substring throws. The date part and the
			// first nine time characters are joined by a space before DateUtils formats them.
			String[] strings = (getArguments().getString("trn_date")).split("T");
			String date = strings[0] + " " + strings[1].substring(0, 9);
			try {
				tvDate.setText(DateUtils.formatDate(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Records this screen as the current one in the app-wide settings.
		AppSettings.currentScreen = ScreenNames.moneyTransferPaymentReceiptScreen;
	}
}
