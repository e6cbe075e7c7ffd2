/*
 * Runs the app by hand from the command line. It starts a StubServer on BASE_URL's port, launches
 * the app, then applies each step from the steps property in order and prints the screen after
 * each one. Each step is matched by its prefix and passed to the Device helper. An unknown step
 * ends the run with an exception, and the server is stopped in finally either way.
 */
package com.lorsatec.android.loanmarket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorsatec.android.loanmarket.base.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The start command (README): starts the stand-in server and the app's launcher activity under
 * Robolectric, then does the user's steps from -Dsteps, printing the screen after each.
 * Steps, separated by ';' (README): tap:ID, tap:ID#n or tap:TEXT | type:ID=TEXT | sms:ID=MOBILE
 * (types the verify code last texted to MOBILE) | scroll:ID | pull:ID | open:CLASS | back | wait |
 * deny | pick:FILE | cancel. -Ddata=FILE gives the server another data file.
 * Not matched by Surefire's default includes, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Uri.parse(Constants.BASE_URL).getPort(),
                System.getProperty("data", "stubs/server/data.json"));
        try {
            Device device = new Device();
            // An unset property splits into one empty step, which the loop skips.
            String[] steps = System.getProperty("steps", "").split(";");
            // deny has to take effect before launch so the start-up permission requests are
            // refused. As the first step it also runs again in the loop, where setting it twice
            // changes nothing.
            if (steps.length > 0 && steps[0].trim().equals("deny")) {
                device.grantPermissions = false;
            }
            device.launch();
            print("start", device, device.toast());
            for (String step : steps) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                // Counts toasts before the step so that only a toast the step itself showed gets
                // printed.
                int toasts = ShadowToast.shownToastCount();
                if (step.startsWith("tap:")) {
                    device.tap(step.substring(4));
                } else if (step.startsWith("type:")) {
                    // Everything after the first = is typed, so the text may contain = itself. A
                    // type step with no = throws StringIndexOutOfBoundsException.
                    int eq = step.indexOf('=');
                    device.type(step.substring(5, eq), step.substring(eq + 1));
                } else if (step.startsWith("sms:")) {
                    int eq = step.indexOf('=');
                    // Types the code the server last issued for that mobile number.
                    device.type(step.substring(4, eq), server.verifyCode(step.substring(eq + 1)));
                } else if (step.startsWith("scroll:")) {
                    device.scroll(step.substring(7));
                } else if (step.startsWith("pull:")) {
                    device.pull(step.substring(5));
                } else if (step.startsWith("open:")) {
                    // open takes a fully qualified activity class name.
                    device.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), step.substring(5)));
                } else if (step.equals("back")) {
                    device.back();
                } else if (step.equals("deny")) {
                    device.grantPermissions = false;
                } else if (step.equals("wait")) {
                    // Waits one real second for background work, then runs the main looper.
                    Thread.sleep(1000);
                    device.settle();
                } else if (step.startsWith("pick:")) {
                    // pick answers with RESULT_OK and a file URI for the given path, and cancel
                    // answers with RESULT_CANCELED and no data.
                    device.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new java.io.File(step.substring(5)))));
                } else if (step.equals("cancel")) {
                    device.answer(Activity.RESULT_CANCELED, null);
                } else {
                    throw new IllegalArgumentException("unknown step: " + step);
                }
                print(step, device, ShadowToast.shownToastCount() > toasts ? device.toast() : null);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The last external intent already printed, so each one is shown only once.
     */
    private static Intent shownExternal;

    private static void print(String step, Device device, String toast) {
        System.out.println("\n>> " + step);
        if (toast != null) {
            System.out.println("(toast: " + toast + ")");
        }
        // Compared by reference, so a new Intent object is printed even if it equals the last one.
        if (device.externalIntent != null && device.externalIntent != shownExternal) {
            shownExternal = device.externalIntent;
            System.out.println("(the app asks outside: " + device.externalIntent + ")");
        }
        System.out.print(device.describe());
    }
}
