/*
 * Shows the user's mobile recharge receipts as a paged list, fetched one page at a time through
 * the API's getVoucher call. onResume starts a page-1 load whenever the list is hidden, and
 * onLoadMore asks for the page after currentPage. The Retrofit callbacks either pass rows to
 * showTransactions or swap the list for the empty view. showTransactions builds the adapter once,
 * appends later pages to it, and decides whether more pages may follow. currentPage, the adapter
 * and the static AppSettings.loadingMore flag are shared by these steps: onLoadMore sets the flag,
 * and every completed or abandoned load clears it.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixdebex.pojo.MobileRechargeReceipt;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.adapter.TransactionHistoryAdapter2;
import com.ixdebex.view.customviews.CustomListView;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileTopUpDingTransactionHistoryFragment extends BaseFragment implements CustomListView.OnLoadMoreListener {

    CustomListView lvTransaction;
    RelativeLayout llNoBenef;

    /**
     * Page number of the latest request, set as the request is sent; 0 until the first load, so
     * the callbacks test it to tell the first page from later ones.
     */
    private int currentPage = 0;
    /**
     * Created from the first non-empty page and reused afterwards, so later pages are appended to
     * its receipts rather than replacing them.
     */
    private TransactionHistoryAdapter2 adapter;
    /**
     * Kept across view recreations so the same inflated view and its list contents are returned
     * again.
     */
    private View rootView;

    /**
     * Decides from the size of the page just received whether paging goes on: a full page of 20
     * registers this fragment for onLoadMore, while 7 rows resets load-more.
     */
    private void updateLoadMoreState(int size) {
        // A page with fewer than 20 entries is the last one
        if (size < 20) {
            lvTransaction.resetLoadMore();
        } else {
            lvTransaction.setCallBack(this);
        }
    }

    /**
     * The page is passed as a string and parsed with Integer.parseInt, so a non-numeric value
     * throws before any request is sent. A first load shows the blocking loader; a load more
     * relies on the list being disabled by onLoadMore instead.
     */
    public void loadTransactions(String page, final boolean isLoadMore) {
        isLocked = false;
        currentPage = Integer.parseInt(page);
        if (!isLoadMore) {
            showLoader();
        }
        new ApiClient().getApiService().getVoucher(page).enqueue(new Callback<MobileRechargeReceipt>() {
            @Override
            public void onResponse(Call<MobileRechargeReceipt> call, Response<MobileRechargeReceipt> response) {
                // Only a first load showed the loader, so only a first load hides it, and only
                // while the activity is still alive, because the response can arrive after the
                // screen is closing.
                if (!isLoadMore) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        hideLoader();
                    }
                }

                // When AlertHelper.checkResponse rejects the body, none of the branches below run,
                // so the list stays as it was.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                lvTransaction.setVisibility(View.VISIBLE);
                                llNoBenef.setVisibility(View.GONE);

                                showTransactions(response.body().getData());
                            } else {
                                // Only page 1 counts as an empty history. For any later page, an
                                // empty result just ends paging and keeps the rows already shown.
                                if (currentPage == 1) {
                                    lvTransaction.setVisibility(View.GONE);
                                    llNoBenef.setVisibility(View.VISIBLE);
                                } else {
                                    lvTransaction.setEnabled(true);
                                    AppSettings.loadingMore = false;
                                    lvTransaction.resetLoadMore();
                                }
                            }
                        } else {
                            // A null data list is handled exactly like an empty one.
                            if (currentPage == 1) {
                                lvTransaction.setVisibility(View.GONE);
                                llNoBenef.setVisibility(View.VISIBLE);
                            } else {
                                lvTransaction.setEnabled(true);
                                AppSettings.loadingMore = false;
                                lvTransaction.resetLoadMore();
                            }
                        }
                    } else {
                        // A non-success status shows the empty view for the first page; a later
                        // page keeps the rows already shown and re-enables the list.
                        if (currentPage == 1) {
                            lvTransaction.setVisibility(View.GONE);
                            llNoBenef.setVisibility(View.VISIBLE);
                        } else {
                            lvTransaction.setEnabled(true);
                            AppSettings.loadingMore = false;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileRechargeReceipt> call, Throwable t) {
                if (!isLoadMore) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        hideLoader();
                    }
                }
                // A failed first load hides the list; a failed load more keeps the rows already
                // loaded and re-enables the list.
                if (isLoadMore) {
                    lvTransaction.setEnabled(true);
                    AppSettings.loadingMore = false;
                } else {
                    lvTransaction.setVisibility(View.GONE);
                    llNoBenef.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The list is re-enabled and loadingMore cleared before the null check, so even a null page
     * ends a pending load more.
     */
    private void showTransactions(List<MobileRechargeReceipt.Data> data) {
        lvTransaction.setVisibility(View.VISIBLE);
        lvTransaction.setEnabled(true);
        AppSettings.loadingMore = false;

        if (data == null) {
            return;
        }

        if (adapter == null) {
            adapter = new TransactionHistoryAdapter2(getActivity(), data);
            lvTransaction.setAdapter(adapter);

            updateLoadMoreState(data.size());
        } else {
            // Later pages are appended: a first page of 20 followed by a second page of 20 leaves
            // 40 rows, and the adapter is then told to redraw.
            adapter.receipts.addAll(data);
            adapter.notifyDataSetChanged();

            updateLoadMoreState(data.size());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation happens only once. On later calls the kept view is detached from its old
        // parent, since a view can have only one parent; if it has no parent the failing cast or
        // call is caught and ignored.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_top_up_transaction_history, container, false);
        } else {
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {
            }
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When isLocked is set the list is hidden, which makes the check below reload page 1;
        // loadTransactions clears isLocked again.
        if (isLocked) {
            lvTransaction.setVisibility(View.GONE);
        }

        // A hidden list triggers a fresh page-1 load, but only when a network connection is
        // reported; offline, nothing is requested.
        if (lvTransaction.getVisibility() == View.GONE) {
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadTransactions("1", false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The list is disabled and loadingMore set while the request is pending. For example,
        // currentPage 3 requests page "4"; when offline, both are restored at once.
        lvTransaction.setEnabled(false);
        AppSettings.loadingMore = true;

        int nextPage = currentPage + 1;

        if (new NetworkChecker(getActivity()).isConnected()) {
            loadTransactions(nextPage + "", true);
        } else {
            lvTransaction.setEnabled(true);
            AppSettings.loadingMore = false;
        }
    }
}
