/*
 * Tests the sign-in screen: sign-up confirmed with a code, password login, an unverified account,
 * a password reset and Facebook login. Each test starts on LoginWithFacebookActivity. Codes are
 * read from the test server with lastCode for the email in use. Each successful path ends on
 * HomeActivity with USER_NAME stored.
 */
package taldevel.in.instabite;

import com.facebook.stand_in.FacebookLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginWithFacebookActivityTest {

    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone().open(LoginWithFacebookActivity.class);
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String pref(String key) {
        // Reads the preferences through the current activity, which is the same file the app
        // writes.
        return Configuration.getSharedPrefrenceValue(phone.current(), key);
    }

    private void assertSignedInAs(String name) {
        assertEquals(HomeActivity.class, phone.current().getClass());
        assertEquals(name, pref(Constant.USER_NAME));
    }

    private void signUp(String email, String mobile) {
        phone.tap("open_signup").type("signup_name", "Esha Kapoor").type("signup_email", email)
                .type("signup_mobile", mobile).type("signup_password", "esha123").tap("signup");
    }

    @Test
    public void signUpThenCodeSignsIn() {
        // A new email and mobile, so the server accepts the sign-up and waits for the code.
        signUp("esha@example.com", "9000000009");
        phone.type("code", phone.server.app.lastCode("esha@example.com")).tap("verify");
        assertSignedInAs("Esha Kapoor");
    }

    @Test
    public void signUpWithARegisteredEmailShowsTheServersMessage() {
        // The email already belongs to a seed user, so the server's message is toasted and the
        // sign-up button stays on screen.
        signUp("asha@example.com", "9000000009");
        assertEquals("This email is already registered", phone.toast());
        phone.find("signup");
    }

    @Test
    public void signInOpensHome() {
        phone.type("email", "asha@example.com").type("password", "asha123").tap("login");
        assertSignedInAs("Asha Rao");
        // USER_ID is stored too, as seed user 1.
        assertEquals("1", pref(Constant.USER_ID));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        phone.type("email", "asha@example.com").type("password", "nope").tap("login");
        assertEquals("Wrong email or password", phone.toast());
        assertEquals(LoginWithFacebookActivity.class, phone.current().getClass());
    }

    @Test
    public void unverifiedAccountAsksForTheCodeAndResendGivesANewOne() {
        // This seeded account is unverified, so login asks for a code. Resend makes a new code,
        // and lastCode must return that newer one.
        phone.type("email", "dev@example.com").type("password", "dev123").tap("login");
        phone.tap("resend");
        phone.type("code", phone.server.app.lastCode("dev@example.com")).tap("verify");
        assertSignedInAs("Dev Patel");
    }

    @Test
    public void forgotPasswordSetsANewOneAndSignsIn() {
        phone.tap("forgot").type("forgot_email", "asha@example.com").tap("send_code");
        // The reset code and the new password sign the user in at once, with no second login.
        phone.type("reset_code", phone.server.app.lastCode("asha@example.com")).type("new_password", "asha456").tap("change_password");
        assertSignedInAs("Asha Rao");
    }

    @Test
    public void facebookSignsInThroughConnectFb() {
        // Sets the account that the facebook button receives: an ID, a name, an email and an empty
        // last value.
        FacebookLogin.account = new FacebookLogin.Account("fb-77", "Farah Khan", "farah@example.com", "");
        phone.tap("facebook");
        assertSignedInAs("Farah Khan");
    }
}
