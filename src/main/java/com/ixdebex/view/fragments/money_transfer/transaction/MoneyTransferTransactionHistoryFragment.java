/*
 * Shows the user's money-transfer transaction history in a RecyclerView with pull-to-refresh.
 * onResume creates the layout manager and adapter on the first online resume and requests the
 * list. Later pulls go from onRefresh to fetchTransactions to requestHistory. The response
 * callback either appends rows through showTransactions or replaces the list with the empty-state
 * layout. The adapter is the shared state: null means setup has not happened yet, so both onResume
 * and the callback create it when missing. The inflated view is kept across onCreateView calls, so
 * the bound views and the adapter survive re-attachment.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.MTTransactionHistoryModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.adapter.RAKTransactionHistoryAdapter;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferTransactionHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These four view fields are assigned by MoneyTransferTransactionHistoryFragment_ViewBinding
     * and are null after it unbinds.
     */
    SwipeRefreshLayout swipe_refresh_layout;
    RecyclerView rvTransaction;
    TextView tvText;
    /**
     * Empty-state layout that swaps visibility with rvTransaction whenever the list is hidden.
     */
    RelativeLayout llNoBenef;
    private RAKTransactionHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View view;

    /**
     * Does nothing when offline. Otherwise it requests from offset "0" with isRefresh false, so
     * the loader is shown, and passes its own flag as clearList, so a pull-to-refresh empties the
     * adapter before the new rows are added.
     */
    public void fetchTransactions(boolean isRefresh) {
        if (new NetworkChecker(getActivity()).isConnected()) {
            requestHistory("0", false, isRefresh);
        }
    }

    /**
     * isRefresh only decides whether the loader is shown and hidden. clearList decides whether an
     * existing adapter is emptied before the response is added.
     */
    public void requestHistory(String offset, boolean isRefresh, boolean clearList) {
        if (!isRefresh) {
            showLoader();
        }

        new ApiClient().getApiService().getTransactionHistoryList().enqueue(new Callback<MTTransactionHistoryModel>() {
            @Override
            public void onResponse(Call<MTTransactionHistoryModel> call, Response<MTTransactionHistoryModel> response) {
                if (!isRefresh) {
                    hideLoader();
                }

                // The status is read only when AlertHelper.checkResponse accepts the body;
                // otherwise the list and the empty state stay as they were.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        rvTransaction.setVisibility(View.VISIBLE);
                        llNoBenef.setVisibility(View.GONE);
                        // Creates the adapter if no earlier call has done so. A freshly created
                        // adapter is already empty, so clearList matters only when the adapter
                        // exists.
                        if (adapter == null) {
                            layoutManager = new LinearLayoutManager(getActivity());
                            rvTransaction.setLayoutManager(layoutManager);
                            adapter = new RAKTransactionHistoryAdapter(getActivity());
                            rvTransaction.setAdapter(adapter);
                        } else if (clearList) {
                            adapter.clear();
                        }
                        showTransactions(response.body().getData());
                    } else {
                        rvTransaction.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<MTTransactionHistoryModel> call, Throwable t) {
                if (!isRefresh) {
                    hideLoader();
                }
                // On a network failure the existing rows stay in place; only the loader is hidden
                // and the connection error is shown.
                showConnectionError();
            }
        });
    }

    /**
     * Re-enables the list and resets the global AppSettings.loadingMore flag. Null data shows the
     * empty state. A non-null but empty list adds nothing and leaves the list visible.
     */
    private void showTransactions(List<MTIndividualTransactionModel.Data> data) {
        rvTransaction.setEnabled(true);
        AppSettings.loadingMore = false;
        if (null == data) {
            rvTransaction.setVisibility(View.GONE);
            llNoBenef.setVisibility(View.VISIBLE);
        } else {
            adapter.addItems(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate only once, so the views bound to the fields and the adapter set on rvTransaction
        // stay valid when the fragment is shown again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_money_transfer_transaction_history, container, false);
        } else {
            // Reuse the inflated view, detaching it from its previous parent
            try {
                ((ViewGroup) view.getParent()).removeView(view);
            } catch (Exception e) {
            }
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup and the first request happen only on a resume that is online and finds no adapter.
        // If offline, the adapter stays null, so the next resume tries again.
        if (new NetworkChecker(getActivity()).isConnected()) {
            if (adapter == null) {

                layoutManager = new LinearLayoutManager(getActivity());
                rvTransaction.setLayoutManager(layoutManager);
                adapter = new RAKTransactionHistoryAdapter(getActivity());
                rvTransaction.setAdapter(adapter);
                requestHistory("0", false, false);
            }
        }
    }

    @Override
    public void onRefresh() {
        fetchTransactions(true);
        // Stops the swipe spinner straight away, before the response arrives; progress is shown
        // instead by the loader that fetchTransactions triggers.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Pull gestures only reach onRefresh after this registration.
        swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Colours the pull-to-refresh spinner in the money-transfer toolbar colour.
        swipe_refresh_layout.setColorSchemeResources(R.color.colorMoneyTransferToolbar);

    }
}
