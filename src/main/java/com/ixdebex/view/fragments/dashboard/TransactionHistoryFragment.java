/*
 * Shows a list of transactions and an optional amount split at the decimal point, taken either
 * from the fragment's arguments or fetched from the server. onActivityCreated picks the source.
 * The network path goes through loadTransactions, whose asynchronous callback feeds the same
 * showTransactions that the argument path uses. While a request runs, a shimmering placeholder
 * replaces the retry icon, and a failed or unsuccessful request brings the icon back so
 * onTryAgainTrnClick can repeat the load. TransactionHistoryFragment_ViewBinding assigns the
 * @BindView fields, and they must be set before onActivityCreated touches them.
 */
package com.ixdebex.view.fragments.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.TransactionHistory;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.adapter.DashboardTransactionHistoryAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class TransactionHistoryFragment extends BaseFragment {
    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;

    @BindView(R.id.llAmount)
    LinearLayout llAmount;

    @BindView(R.id.tvAmount1)
    TextView tvAmount1;

    @BindView(R.id.tvAmount2)
    TextView tvAmount2;
    @BindView(R.id.tvNorecords)
    TextView tvNorecords;

    /**
     * Set only on the argument path; the network path passes its result straight to
     * showTransactions.
     */
    private TransactionHistory transactionHistory;

    private String amount;

    @BindView(R.id.ivTryAgainTrn)
    ImageView ivTryAgainTrn;

    @BindView(R.id.ll_placeholder_trn)
    LinearLayout ll_placeholder_trn;

    @BindView(R.id.shimmer_view_trn)
    ShimmerFrameLayout shimmer_view_trn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs first so the preference sets the list's initial visibility; showTransactions may
        // override it afterwards.
        updateTransactionVisibility();

        // With a "transData" argument, the data comes from the "amount" and "transData" keys and no
        // request is made. Without it, a load starts only when connected; otherwise nothing
        // is requested.
        if (getArguments() != null && getArguments().getSerializable("transData") != null) {
            amount = getArguments().getString("amount");
            transactionHistory = (TransactionHistory) getArguments().getSerializable("transData");
            showTransactions(transactionHistory.getData());
            ivTryAgainTrn.setVisibility(View.GONE);
            ll_placeholder_trn.setVisibility(View.GONE);
            // For "1250.75" the split yields ["1250", "75"], so tvAmount1 shows 1250 and tvAmount2
            // shows .75; an empty string hides the amount row instead.
            if (amount.length() > 0) {
                llAmount.setVisibility(View.VISIBLE);
                // Whole part and decimal part are shown in separate views
                String[] sampleText = amount.split("\\.");
                tvAmount1.setText(sampleText[0]);
                tvAmount2.setText("." + sampleText[1]);
            } else {
                llAmount.setVisibility(View.GONE);
            }
        } else {
            llAmount.setVisibility(View.GONE);
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadTransactions();
            }
        }
    }

    /**
     * When the isTransactionCheck preference is off, the list is hidden and the no-records text is
     * emptied; when it is on, only the list is made visible and the text is left as it is.
     */
    private void updateTransactionVisibility() {

        if (!new AppPreferences(getActivity()).isTransactionCheck()) {
            tvNorecords.setText("");
            rvTransaction.setVisibility(View.GONE);
        } else {

            rvTransaction.setVisibility(View.VISIBLE);

        }

    }

    /**
     * A null list shows the no-records text; any non-null list, even an empty one, gets a new
     * vertical layout manager and a DashboardTransactionHistoryAdapter in "all" mode, replacing
     * any earlier adapter.
     */
    private void showTransactions(List<TransactionHistory.Data> data) {

        if (data != null) {
            tvNorecords.setVisibility(View.GONE);
            rvTransaction.setVisibility(View.VISIBLE);
            rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvTransaction.setAdapter(new DashboardTransactionHistoryAdapter(getActivity(), data, "all"));
        } else {
            tvNorecords.setText("No Records Found");
            rvTransaction.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivTryAgainTrn)
    public void onTryAgainTrnClick() {
        // Without a connection the click does nothing and the retry icon stays visible.
        if (new NetworkChecker(getActivity()).isConnected()) {
            loadTransactions();
        }
    }

    /**
     * The retry icon is hidden and the shimmer placeholder started before the request, so loading
     * stays visible until one of the callbacks stops it.
     */
    public void loadTransactions() {
        ivTryAgainTrn.setVisibility(View.GONE);
        ll_placeholder_trn.setVisibility(View.VISIBLE);
        shimmer_view_trn.startShimmer();
        new ApiClient().getApiService().getTransactionList().enqueue(new Callback<TransactionHistory>() {
            @Override
            public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                hideLoader();
                ivTryAgainTrn.setVisibility(View.GONE);
                ll_placeholder_trn.setVisibility(View.GONE);
                shimmer_view_trn.stopShimmer();
                // The list is shown only when AlertHelper.checkResponse accepts the body and the
                // status equals "success" ignoring case; any other status shows the retry icon,
                // while a rejected body leaves the icon hidden.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showTransactions(response.body().getData());
                        ivTryAgainTrn.setVisibility(View.GONE);
                    } else {
                        ivTryAgainTrn.setVisibility(View.VISIBLE);
                    }

                }
            }

            // On a transport failure the placeholder is stopped, the base class's connection error
            // is shown and the retry icon is made visible for another attempt.
            @Override
            public void onFailure(Call<TransactionHistory> call, Throwable t) {
                ivTryAgainTrn.setVisibility(View.GONE);
                ll_placeholder_trn.setVisibility(View.GONE);
                shimmer_view_trn.stopShimmer();
                showConnectionError();
                ivTryAgainTrn.setVisibility(View.VISIBLE);
            }
        });
    }
}
