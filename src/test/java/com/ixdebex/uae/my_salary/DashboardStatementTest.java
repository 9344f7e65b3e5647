/*
 * Checks the card services reached from the dashboard: the full list of card transactions, and
 * soft-copy statements by month or by a date range. Statements are charged from the balance, and
 * accepted requests go into the customer's statementRequests list. The helpers share one setup:
 * set balanceEnquiry, log in, then open the Statements tab. The picker helpers turn a LocalDate
 * into the calls and millisecond values that DatePickerDialog uses.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendState;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.dashboard.CardServiceContainerFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Card services from the dashboard: all card transactions, and the soft-copy statement by month or by dates. */
public class DashboardStatementTest extends AppTestCase {

    @Test
    public void viewAllShowsEveryCardTransactionAndTheBalance() {
        BackendState.CardTransaction refund = new BackendState.CardTransaction();
        refund.date = "2026-12-05T10:00:00.000";
        refund.type = "Refund";
        refund.location = "Lulu Hypermarket";
        refund.amount = new BigDecimal("20.00");
        // One extra transaction is added so the dashboard preview and the full list show different
        // counts.
        backend.state().customers.get(0).transactions.add(refund);
        DashboardActivity dashboard = subscribedDashboard();
        // The dashboard shows 3 rows while the full list shows all 4, so the preview holds fewer
        // than every transaction.
        assertEquals(3, ((RecyclerView) Screens.view(dashboard, "rvTransaction")).getAdapter().getItemCount());
        Screens.tap(dashboard, "llViewAllTrns");
        assertTrue(Screens.shown(dashboard) instanceof CardServiceContainerFragment);
        View list = Screens.shown(dashboard).getView().findViewById(R.id.rvTransaction);
        assertEquals(4, ((RecyclerView) list).getAdapter().getItemCount());
        assertTrue(Screens.texts(dashboard).contains("2450"));
        assertTrue(Screens.texts(dashboard).contains("Refund"));
    }

    @Test
    public void statementByMonthIsChargedAndSent() {
        DashboardActivity dashboard = openStatements();
        assertTrue(Screens.texts(dashboard).contains("ahmed@mail.example"));
        select(dashboard, "spnStatementType", 1);
        // Period position 1 is sent as the month two back from today, as yyyy-MM: a run in March
        // expects January.
        select(dashboard, "spnPeriod", 1);
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.dialogText().contains("You will be charged AED 10.00"));
        Screens.tapDialog("CONFIRM");

        Map<String, String> request = backend.state().customers.get(0).statementRequests.get(0);
        assertEquals(LocalDate.now().withDayOfMonth(1).minusMonths(2).toString().substring(0, 7), request.get("period"));
        assertEquals("soft_copy", request.get("delivery_method"));
        // 2440.75 is the balance after the AED 10.00 fee confirmed in the dialog.
        assertEquals("2440.75", backend.state().customers.get(0).balance.toString());
        assertTrue(Screens.dialogText().contains("Congratulations!"));
        Screens.tapDialog("ok");
        // After the success dialog the app returns to the dashboard home fragment, not to card
        // services.
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
    }

    @Test
    public void statementByDatesNeedsFromDateFirstAndKeepsTheRangeUpToToday() {
        DashboardActivity dashboard = openStatements();
        select(dashboard, "spnStatementType", 2);
        // Type 2 is the date range, and rlNext stays hidden until both dates are chosen.
        assertEquals(View.GONE, Screens.shown(dashboard).getView().findViewById(R.id.rlNext).getVisibility());
        Screens.tap(dashboard, "edtToDate");
        // Tapping the to-date first opens no picker and shows an inline error.
        assertEquals("Please choose from date first", Screens.text(dashboard, "tvFromDateError"));

        LocalDate today = LocalDate.now();
        Screens.tap(dashboard, "edtFromDate");
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The pickers use midnight of the local day in milliseconds, and the from-date can be no
        // later than today.
        assertEquals(millis(today), from.getDatePicker().getMaxDate());
        pick(from, today.minusDays(10));
        Screens.tap(dashboard, "edtToDate");
        DatePickerDialog to = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The to-date picker is bounded by the chosen from-date and by today.
        assertEquals(millis(today.minusDays(10)), to.getDatePicker().getMinDate());
        assertEquals(millis(today), to.getDatePicker().getMaxDate());
        pick(to, today);

        Screens.tap(dashboard, "rlNext");
        Screens.tapDialog("CONFIRM");
        Map<String, String> request = backend.state().customers.get(0).statementRequests.get(0);
        // Dates are sent as ISO yyyy-MM-dd strings.
        assertEquals(today.minusDays(10).toString(), request.get("from_date"));
        assertEquals(today.toString(), request.get("to_date"));
    }

    @Test
    public void fromDateMovedPastTheToDateClearsTheToDate() {
        DashboardActivity dashboard = openStatements();
        select(dashboard, "spnStatementType", 2);
        LocalDate today = LocalDate.now();
        Screens.tap(dashboard, "edtFromDate");
        pick((DatePickerDialog) ShadowDialog.getLatestDialog(), today.minusDays(10));
        Screens.tap(dashboard, "edtToDate");
        pick((DatePickerDialog) ShadowDialog.getLatestDialog(), today.minusDays(5));
        assertEquals(View.VISIBLE, Screens.shown(dashboard).getView().findViewById(R.id.rlNext).getVisibility());

        Screens.tap(dashboard, "edtFromDate");
        // A from-date 2 days back is later than the to-date 5 days back, so the to-date clears and
        // rlNext hides again.
        pick((DatePickerDialog) ShadowDialog.getLatestDialog(), today.minusDays(2));
        assertEquals("", Screens.text(dashboard, "edtToDate"));
        assertEquals(View.GONE, Screens.shown(dashboard).getView().findViewById(R.id.rlNext).getVisibility());
    }

    @Test
    public void statementRefusedByTheServerShowsItsMessage() {
        DashboardActivity dashboard = openStatements();
        // The balance is lowered after the page is open, so the refusal comes from the server when
        // the request is sent.
        backend.state().customers.get(0).balance = new BigDecimal("4.00");
        select(dashboard, "spnStatementType", 1);
        Screens.tap(dashboard, "rlNext");
        Screens.tapDialog("CONFIRM");
        // A balance of 4.00 cannot cover the AED 10.00 fee, and no request is stored.
        assertTrue(Screens.dialogText().contains("Error|You do not have enough balance for the statement fee."));
        assertTrue(backend.state().customers.get(0).statementRequests.isEmpty());
    }

    private DashboardActivity subscribedDashboard() {
        backend.state().customers.get(0).balanceEnquiry = true;
        return loginToDashboard();
    }

    private DashboardActivity openStatements() {
        DashboardActivity dashboard = subscribedDashboard();
        Screens.tap(dashboard, "llViewAllTrns");
        ((View) Screens.view(dashboard, "Statements").getParent()).performClick();
        Screens.settle();
        return dashboard;
    }

    private static long millis(LocalDate date) {
        // Converting at start of day in the system zone gives the same millisecond value as the
        // picker bounds.
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void pick(DatePickerDialog picker, LocalDate date) {
        // DatePickerDialog months start at zero, so one is taken from LocalDate's one-based month.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button fires the date-set listener, and settle lets the fragment
        // update its fields and rlNext.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    private static void select(DashboardActivity dashboard, String spinner, int position) {
        ((Spinner) Screens.view(dashboard, spinner)).setSelection(position);
        Screens.settle();
    }
}
