/*
 * Drives one consultation end to end against the seeded backend and the IM client. The patient's
 * IM connection sends a first message. The doctor's home, list and chat then reply, ask to end the
 * consultation and attach a prescription. The test then logs the patient in over the same
 * preferences and checks the bubbles. Network waits go through TestBackend, and the chat screens
 * are found by walking the view trees with find.
 */
package com.briroren.suieya.base.activity.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.RongYun.rongView.CustomizeOverConsultMessage;
import com.briroren.suieya.base.RongYun.rongView.CustomizePrescriptionMessage;
import com.briroren.suieya.base.activity.FrameLayoutActivity;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.doctor.PrescriptionActivity;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.server.ConsultationEndpoints;
import com.briroren.suieya.user.UserActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctor opens a patient's chat from the conversation list, replies with a common phrase,
 * asks to end the consultation and sends a prescription; the patient opens the chat from the own
 * list, confirms the end from the message bubble and opens the prescription from its bubble.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Switches the logged-in user by overwriting user_data. Identity 2 sets isDoctor to 1 and any
     * other identity sets 0. The IM token and targetId both reuse the user id, so logging in again
     * turns the same process into the other side.
     */
    private void logIn(int identity, String userId) {
        app.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putInt("currentIdentity", identity).putInt("isDoctor", identity == 2 ? 1 : 0).putString("userId", userId)
                .putString("token", "tk-" + userId).putString("rongToken", userId).putString("targetId", userId).commit();
    }

    /**
     * Searches depth-first in pre-order: the view itself first, then each child in order. It
     * returns the first match, or null when nothing matches.
     */
    private static View find(View view, java.util.function.Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        // Views that are not groups fail the loop condition at once, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * Returns the first adapter position whose message content is of the given type, or -1 when
     * none is.
     */
    private static int positionOf(MessageListAdapter adapter, Class<?> type) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void doctorEndsTheConsultationAndThePatientConfirmsIt() {
        // ConsultationEndpoints.seed adds the consultation data to this server, which the chat and
        // the n23 record checks depend on.
        BackendServer server = TestBackend.server();
        ConsultationEndpoints.seed(server);
        // the patient writes first
        RongIMClient.connect("u2", new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() {
            }

            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode code) {
            }
        });
        // The message is sent without callbacks. Its arrival is checked later through the
        // conversation list's count of 1.
        RongIMClient.getInstance().sendMessage(Message.obtain("doc2", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("医生您好")), null, null, null);

        logIn(2, "doc2");
        DoctorActivity home = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        home.findViewById(R.id.message_button_doctor_activity).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView conversations = (ListView) ((ViewGroup) home.findViewById(R.id.conversationList)).getChildAt(0);
        assertEquals(1, conversations.getAdapter().getCount());
        // Clicking row 0 opens the chat. The target id is carried in the Intent's data URI, not in
        // an extra.
        conversations.performItemClick(null, 0, 0);
        Intent toChat = shadowOf(home).getNextStartedActivity();
        assertEquals("u2", toChat.getData().getQueryParameter("targetId"));

        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, toChat).setup().get();
        View overConsult = chat.findViewById(R.id.over_consult);
        // over_consult becomes visible only after the backend has answered, so the test waits for
        // it instead of asserting straight away.
        TestBackend.await(() -> overConsult.getVisibility() == View.VISIBLE);

        withText(chat.findViewById(R.id.frameLayout_Conversation), "常用语").performClick();
        // The positive button takes the phrase from the dialog and puts it in the input. The idle
        // that follows applies it before Send is tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        withText(chat.findViewById(R.id.frameLayout_Conversation), "发送").performClick();
        // Sending the reply changes nothing on screen, so the test waits for every request before
        // reading replied on record n23.
        TestBackend.awaitAnswers();
        assertEquals(1, server.find("interroNeeds", "interroNeedId", "n23").getIntValue("replied"));

        // Clearing toasts first means the wait below cannot be met by an older "发送成功".
        ShadowToast.reset();
        overConsult.performClick();
        TestBackend.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        withText(chat.findViewById(R.id.frameLayout_Conversation), "发送处方").performClick();
        ShadowActivity.IntentForResult toPrescription = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PrescriptionActivity.class.getName(), toPrescription.intent.getComponent().getClassName());
        assertEquals("u2", toPrescription.intent.getStringExtra("targetId"));
        // The result is handed back as PrescriptionActivity would return it: code 200 with
        // prescription P77. That makes the chat send the prescription message.
        shadowOf(chat).receiveResult(toPrescription.intent, 200, new Intent().putExtra("prescription", "P77"));

        logIn(1, "u2");
        UserActivity patientHome = Robolectric.buildActivity(UserActivity.class).setup().get();
        patientHome.findViewById(R.id.message_button_user_activity).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView patientList = (ListView) find(patientHome.findViewById(R.id.swipeRefreshLayout), v -> v instanceof ListView);
        // the doctor's name comes from the backend by the IM id
        TestBackend.await(() -> ((TextView) ((ViewGroup) patientList.getAdapter().getView(0, null, patientList))
                .getChildAt(0)).getText().toString().startsWith("张医生"));
        patientList.performItemClick(null, 0, 0);
        ConversationActivity patientChat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(patientHome).getNextStartedActivity()).setup().get();
        // The message list is the first child of the ConversationFragment's root view.
        ListView messages = (ListView) ((ViewGroup) ((ConversationFragment) patientChat.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_Conversation)).getView()).getChildAt(0);
        MessageListAdapter adapter = (MessageListAdapter) messages.getAdapter();
        // The patient's opening message is at position 0, so the doctor's common-phrase reply is
        // the item at position 1.
        assertEquals("您好，请问有什么可以帮您？", RongIM.getInstance().getContentSummary(adapter.getItem(1).getContent()).toString());
        int end = positionOf(adapter, CustomizeOverConsultMessage.class);
        TextView endBubble = adapter.getView(end, null, messages).findViewById(R.id.over_consult_View);
        assertEquals("点击结束咨询", endBubble.getText().toString());
        endBubble.performClick();
        // The dialog item confirms the end. The backend then sets status 3 and a toast reads
        // "结束咨询".
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_photoDialog_item).performClick();
        TestBackend.await(() -> "结束咨询".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.find("interroNeeds", "interroNeedId", "n23").getIntValue("status"));
        // The bubble is rebuilt with getView, because only a freshly bound row shows the changed
        // text.
        assertEquals("已结束咨询", ((TextView) adapter.getView(end, null, messages)
                .findViewById(R.id.over_consult_View)).getText().toString());

        int card = positionOf(adapter, CustomizePrescriptionMessage.class);
        View cardView = adapter.getView(card, null, messages);
        assertEquals("P77", ((TextView) cardView.findViewById(R.id.prescription_num_textView)).getText().toString());
        // Passing the bound card view and its position makes the click reach the item handler,
        // which opens FrameLayoutActivity with prescriptionId P77.
        messages.performItemClick(cardView, card, 0);
        Intent toCard = shadowOf(patientChat).getNextStartedActivity();
        assertEquals(FrameLayoutActivity.class.getName(), toCard.getComponent().getClassName());
        assertEquals("P77", toCard.getStringExtra("prescriptionId"));
    }
}
