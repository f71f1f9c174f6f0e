/*
 * Drives the family member screens of UserActivity against the TestBackend server. A fresh user is
 * seeded in the users table and marked logged in through the user_data preferences. The test then
 * adds a member through the details form, waits for the list to show the member, and reopens the
 * member to change the age. It uses click, top and withText from PatientHomeTest, so each tap
 * drains the main looper and the current screen is taken to be the last fragment the support
 * manager holds.
 */
package com.briroren.suieya.user;

import static com.briroren.suieya.user.PatientHomeTest.click;
import static com.briroren.suieya.user.PatientHomeTest.top;
import static com.briroren.suieya.user.PatientHomeTest.withText;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.fragment.FamilyDetailsFragment;
import com.briroren.suieya.user.fragment.FamilyMembersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From the mine tab, add a family member, see him listed, open and edit him. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FamilyMembersTest {

    /**
     * The id must name an EditText inside page, or the cast fails; the text is set directly, with
     * no key events.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void memberIsAddedListedAndEdited() {
        BackendServer server = TestBackend.server();
        // The nanoTime suffix gives each run its own user, so rows other tests leave in the shared
        // tables never match this user's lookups.
        String userId = "f" + System.nanoTime();
        server.table("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("token", "t4"));
        // commit writes the login state synchronously before the activity is built, so its first
        // screen already sees identity 1 and the same token as the users row.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 1).putString("userId", userId)
                .putString("token", "t4").putBoolean("isHintNotification", false).commit();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("pageType", 100002)).setup().get();
        click(activity.findViewById(R.id.family_member_mine_fragment));
        // No members are seeded, so the first load ends in the empty-list toast; waiting for it
        // means that request is answered before the add button is tapped.
        TestBackend.await(() -> "没有家庭成员信息".equals(ShadowToast.getTextOfLatestToast()));
        click(top(activity).getView().findViewById(R.id.add_button_family_members_fragment));
        // The form is captured once and used for both commits, because the rejected first commit
        // leaves the same fragment on top.
        View form = top(activity).getView();
        type(form, R.id.name_familyDetails_fragment, "小红");
        type(form, R.id.phone_familyDetails_fragment, "1380013");
        click(form.findViewById(R.id.commit_button_familyDetails_fragment));
        // The toast is read straight after the click with no await, so the seven-digit phone must
        // be refused before any request is sent.
        assertEquals(activity.getString(R.string.the_phone_format_is_wrong), ShadowToast.getTextOfLatestToast());

        type(form, R.id.phone_familyDetails_fragment, "13800138000");
        type(form, R.id.age_familyDetails_fragment, "12");
        // Choosing the women button is what the later check of sex "1" depends on.
        click(form.findViewById(R.id.women_familyDetails_fragment));
        click(form.findViewById(R.id.commit_button_familyDetails_fragment));
        // Waiting for both the list fragment and the new name's row shows that the commit
        // succeeded and the reloaded list has drawn.
        TestBackend.await(() -> top(activity) instanceof FamilyMembersFragment && withText(top(activity).getView(), "小红") != null);
        JSONObject member = server.find("members", "userId", userId);
        assertEquals("1", member.getString("sex"));

        click(((ViewGroup) top(activity).getView().findViewById(R.id.recyclerView_familyMembers_fragment)).getChildAt(0));
        // The phone field holding the saved number shows that the details fragment has loaded the
        // member before the age is changed.
        TestBackend.await(() -> top(activity) instanceof FamilyDetailsFragment
                && "13800138000".contentEquals(((EditText) top(activity).getView().findViewById(R.id.phone_familyDetails_fragment)).getText()));
        type(top(activity).getView(), R.id.age_familyDetails_fragment, "13");
        click(top(activity).getView().findViewById(R.id.commit_button_familyDetails_fragment));
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // member was fetched before the edit, so this passes only if the update is applied to that
        // same row object.
        assertEquals("13", member.getString("age"));
    }
}
