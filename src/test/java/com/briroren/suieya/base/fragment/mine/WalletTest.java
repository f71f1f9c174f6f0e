/*
 * Opens the wallet pages from the doctor and patient homes and checks the amounts shown, the
 * withdrawal rules, paging through bills and adding a bank card against the backend replacement.
 * logIn seeds a user, pairs of bill type and amount, and the user_data keys a signed-in session
 * needs. The view helpers always act on the last fragment the activity's manager lists. Waiting
 * goes through TestBackend.await, since the amounts, lists and card names arrive with server
 * answers.
 */
package com.briroren.suieya.base.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.UserActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallets of a doctor and a patient, their bills, withdrawal and adding a bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Fetched once for each test instance, since JUnit creates a new instance for every test
     * method.
     */
    private final BackendServer server = TestBackend.server();

    /** A logged-in user of the identity, with bills of the given types and amounts. */
    private void logIn(String userId, int identity, Object... bills) {
        server.table("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("token", "t-" + userId));
        for (int i = 0; i < bills.length; i += 2) {
            server.table("bills").add(new JSONObject().fluentPut("userId", userId).fluentPut("type", bills[i])
                    .fluentPut("title", bills[i]).fluentPut("money", bills[i + 1])
                    .fluentPut("createTime", "2099-01-01 00:00:" + (10 + i / 2)));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("userId", userId).putString("token", "t-" + userId)
                .putInt("currentIdentity", identity).putInt("isDoctor", 1).putInt("isPerfect", 1).commit();
    }

    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }

    private static void click(FragmentActivity activity, int id) {
        top(activity).getView().findViewById(id).performClick();
        // The condition is already true, so the await ends at its first check; the helper uses it
        // in place of a bare performClick so each tap passes through TestBackend's waiting code.
        TestBackend.await(() -> true);
    }

    @Test
    public void doctorWalletWithdrawsToCardWithinBalance() {
        logIn("wd1", 2, "doctorIncome", 300, "userReward", 50);
        server.table("bankCards").add(new JSONObject().fluentPut("userId", "wd1").fluentPut("cardId", "c-wd1")
                .fluentPut("fullName", "中国建设银行（尾号0012）"));
        FragmentActivity doctor = Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("pageType", 200002)).setup().get();
        TestBackend.await(() -> top(doctor).getView() != null);
        click(doctor, R.id.my_purse_mineDoctorFragment);
        // The total is the sum of both bills, 300 + 50 = 350, while the consultation line shows
        // only the 300 of doctorIncome.
        TestBackend.await(() -> text(doctor, R.id.totalAssets_myWalletFragment).startsWith("350.0"));
        assertTrue(text(doctor, R.id.askDoctors_myWalletFragment).startsWith("300.0"));
        TestBackend.await(() -> ((RecyclerView) top(doctor).getView().findViewById(R.id.recyclerView_myWalletFragment))
                .getAdapter().getItemCount() == 2);

        click(doctor, R.id.withdraw_deposit_myWalletFragment);
        TestBackend.await(() -> text(doctor, R.id.cardNameAndHint_cardWithdrawalFragment).contains("尾号0012"));
        EditText amount = top(doctor).getView().findViewById(R.id.withdrawMoney_cardWithdrawalFragment);
        amount.setText("250");
        click(doctor, R.id.commitButton_cardWithdrawalFragment);
        // 250 is not a multiple of 100, so it is refused before the balance is checked.
        assertEquals("只能整百提现哦", ShadowToast.getTextOfLatestToast());
        amount.setText("400");
        click(doctor, R.id.commitButton_cardWithdrawalFragment);
        // 400 is a whole hundred but exceeds the 350 balance.
        assertEquals("提现金额超出账户余额喽", ShadowToast.getTextOfLatestToast());

        amount.setText("300");
        click(doctor, R.id.commitButton_cardWithdrawalFragment);
        // A withdrawal of 300 returns to the wallet, where the total drops to 350 − 300 = 50.
        TestBackend.await(() -> top(doctor) instanceof DoctorMyWalletFragment
                && text(doctor, R.id.totalAssets_myWalletFragment).startsWith("50.0"));
        // The withdrawal is recorded as the newest bill, with a negative amount and a title naming
        // the card.
        JSONObject bill = server.table("bills").getJSONObject(server.table("bills").size() - 1);
        assertEquals(-300f, bill.getFloatValue("money"), 0);
        assertEquals("提现到中国建设银行（尾号0012）", bill.getString("title"));
        TestBackend.awaitAnswers();
    }

    @Test
    public void patientAddsBankCardAndPagesThroughAllBills() {
        // Twelve recharge bills of 100 each make a total of 1200 and one more bill than the first
        // page of ten shows.
        Object[] bills = new Object[24];
        for (int i = 0; i < 24; i += 2) {
            bills[i] = "recharge";
            bills[i + 1] = 100;
        }
        logIn("wu1", 1, bills);
        FragmentActivity user = Robolectric.buildActivity(UserActivity.class,
                new Intent().putExtra("pageType", 100002)).setup().get();
        TestBackend.await(() -> top(user).getView() != null);
        click(user, R.id.my_purse_mine_fragment);
        TestBackend.await(() -> text(user, R.id.totalAssets_myWalletUserFragment).endsWith("1200.0"));

        click(user, R.id.moreButton_myWalletUserFragment);
        RecyclerView list = ((com.mylhyl.crlayout.SwipeRefreshRecyclerView) top(user).getView()
                .findViewById(R.id.recyclerView_DoctorBillingDetailsFragment)).getScrollView();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end reaches the last item, which triggers loading the next page
        // and brings the count to 12.
        list.scrollBy(0, 100_000); // to the end of the list: the next page loads
        TestBackend.await(() -> list.getAdapter().getItemCount() == 12);
        user.onBackPressed();
        TestBackend.await(() -> top(user) instanceof UserMyWalletFragment);

        click(user, R.id.withdraw_deposit_myWalletUserFragment);
        click(user, R.id.SelectBankCardView_cardWithdrawalFragment);
        // the withdrawal page's own look-up of the cards answers too, in either order
        TestBackend.await(() -> ShadowToast.showedToast("用户id无效或者该用户无银行数据")
                && ShadowToast.showedToast("还没有银行卡，请先添加"));
        click(user, R.id.add_bankCardListFragment);
        View card = top(user).getView();
        ((EditText) card.findViewById(R.id.cardholderName_AddBankCardFragment)).setText("王五");
        ((EditText) card.findViewById(R.id.cardNum_AddBankCardFragment)).setText("4111111111111112");
        click(user, R.id.commitButton_AddBankCardFragment);
        assertEquals("请选择银行卡名称", ShadowToast.getTextOfLatestToast());
        // The tap is repeated until the bank-name dialog is actually showing, since a single tap
        // may not open it at once.
        TestBackend.await(() -> {
            click(user, R.id.bankCardType_AddBankCardFragment);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> text(user, R.id.bankCardType_AddBankCardFragment).equals("中国建设银行"));
        click(user, R.id.commitButton_AddBankCardFragment);
        assertEquals("银行卡号格式有误", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.cardNum_AddBankCardFragment)).setText("4111111111111111");
        click(user, R.id.commitButton_AddBankCardFragment);
        TestBackend.await(() -> top(user) instanceof BankCardListFragment);
        RecyclerView cards = top(user).getView().findViewById(R.id.recyclerView_bankCardListFragment);
        TestBackend.await(() -> cards.getAdapter().getItemCount() == 1);
        // The stored card name is the chosen bank followed by the card's last four digits, here
        // 1111 from 4111111111111111.
        assertEquals("中国建设银行（尾号1111）", server.find("bankCards", "userId", "wu1").getString("fullName"));
    }

}
