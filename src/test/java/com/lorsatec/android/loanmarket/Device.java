package com.lorsatec.android.loanmarket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The device's part under Robolectric, for the start command and the tests: it keeps the task's
 * activity stack (starting what the app starts, dropping what it finishes), answers permission
 * requests as a user would, lets the app settle (main looper and network), and taps, types and
 * presses back on the screen that shows.
 */
public class Device {

    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    /** Permissions are granted unless the user chose to deny them. */
    public boolean grantPermissions = true;
    /** The last intent the app sent outside itself (camera, gallery, installer), if any. */
    public Intent externalIntent;
    private Activity externalCaller;

    /** Starts the manifest's launcher activity and lets it settle. */
    public Device launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Device start(Intent intent) {
        open(intent);
        settle();
        return this;
    }

    /** Closes every screen, as when the task is removed. */
    public void close() {
        if (dialog() != null) {
            dialog().dismiss();
        }
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (PERMISSION_REQUEST.equals(intent.getAction())) {
            return; // answered in settle()
        }
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            externalIntent = intent;
            externalCaller = top();
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (singleTask(cls)) {
            for (int i = 0; i < stack.size(); i++) {
                // an instance that is finishing is not reused: a new one starts on top
                if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                    while (stack.size() > i + 1) {
                        destroy(stack.remove(stack.size() - 1));
                    }
                    stack.get(i).newIntent(intent).restart().resume().postResume();
                    return;
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private boolean singleTask(Class<?> cls) {
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(
                    new android.content.ComponentName(app, cls), 0);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void destroy(ActivityController<? extends Activity> c) {
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException e) {
            // an activity that is already paused or stopped
            c.destroy();
        }
    }

    /**
     * Runs the main looper until the app has been quiet for a while (network answers arrive on
     * background threads), then follows the app's activity starts and finishes and answers
     * permission requests; repeats until nothing changes.
     */
    public Device settle() {
        for (int round = 0; round < 20; round++) {
            idle(300, top() == null ? null : top().getWindow().getDecorView());
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                open(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    destroy(stack.remove(i));
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume().postResume();
                    }
                    changed = true;
                }
            }
            if (top() != null) {
                ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    int[] results = new int[request.requestedPermissions.length];
                    if (grantPermissions) {
                        shadowOf(app).grantPermissions(request.requestedPermissions);
                    } else {
                        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    }
                    top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    changed = true;
                }
            }
            if (!changed) {
                return this;
            }
        }
        return this;
    }

    /**
     * Runs the main looper, its clock following real time, until neither it nor a background
     * thread of the app (network, pay, share, update) had work for quietMs, nor a view of the
     * screen a scroll animation.
     */
    private static void idle(long quietMs, View screen) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long last = System.currentTimeMillis();
        long quietSince = last;
        long end = last + 20000;
        while (last < end) {
            boolean work = !looper.isIdle() || backgroundBusy();
            work |= screen != null && frame(screen);
            looper.idle();
            long now = System.currentTimeMillis();
            if (now > last) {
                looper.idleFor(Duration.ofMillis(now - last));
            }
            last = now;
            if (work) {
                quietSince = now;
            } else if (now - quietSince >= quietMs) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** View animations under way; Robolectric runs them, drawing would report their end. */
    private static final Map<View, Animation> ANIMATING = new WeakHashMap<>();

    /**
     * The part of a display frame that matters here: each shown view runs its scroll animation
     * (a pager turning to the tapped tab), and a view whose animation ran to its end hears of it
     * (a refresh spinner then starts the refresh). True while a view still scrolls or one ended.
     */
    private static boolean frame(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        int x = v.getScrollX();
        int y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        Animation seen = ANIMATING.get(v);
        if (seen != null && seen.hasEnded()) {
            ANIMATING.remove(v);
            try {
                Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
                onAnimationEnd.setAccessible(true);
                onAnimationEnd.invoke(v);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            moved = true;
        }
        if (v instanceof WebView) {
            moved |= load((WebView) v);
        }
        Animation animation = v.getAnimation();
        if (animation != null && animation != seen && !animation.hasEnded()) {
            ANIMATING.put(v, animation);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                moved |= frame(((ViewGroup) v).getChildAt(i));
            }
        }
        return moved;
    }

    /** The page each web view has loaded, by web view. */
    private static final Map<View, String> LOADED = new WeakHashMap<>();

    /** What the web engine does once a new page has loaded: tells the page's client its title. */
    private static boolean load(WebView page) {
        String url = shadowOf(page).getLastLoadedUrl();
        if (url == null || url.equals(LOADED.get(page)) || shadowOf(page).getWebChromeClient() == null) {
            return false;
        }
        LOADED.put(page, url);
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            String html = in.useDelimiter("\\A").next();
            int start = html.indexOf("<title>");
            int end = html.indexOf("</title>");
            if (start >= 0 && end > start) {
                shadowOf(page).getWebChromeClient().onReceivedTitle(page, html.substring(start + 7, end));
            }
        } catch (java.io.IOException | java.util.NoSuchElementException e) {
            // a page that can't be had shows no title
        }
        return true;
    }

    /** A running thread, other than this one, inside the app's or the network's code. */
    private static boolean backgroundBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t == Thread.currentThread() || t.getState() != Thread.State.RUNNABLE) {
                continue;
            }
            for (StackTraceElement frame : e.getValue()) {
                String c = frame.getClassName();
                if (c.startsWith("okhttp3.") || c.startsWith("retrofit2.") || c.startsWith("sun.net.www.")
                        || c.startsWith("com.lorsatec.") || c.startsWith("ezy.") || c.startsWith("cn.sharesdk.")
                        || c.startsWith("com.alipay.") || c.startsWith("com.jph.") || c.startsWith("stubserver.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dialog that shows on top, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * The shown view with that id name ("name" or "name#n" for the n-th, from 1), else the shown
     * view whose text is that text.
     */
    public View find(String name) {
        int nth = 1;
        int hash = name.lastIndexOf('#');
        if (hash > 0) {
            nth = Integer.parseInt(name.substring(hash + 1));
            name = name.substring(0, hash);
        }
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        collect(root(), id, name, found);
        if (found.size() < nth) {
            throw new IllegalArgumentException("no shown view '" + name + "' (#" + nth + ") on " + describe());
        }
        return found.get(nth - 1);
    }

    private static void collect(View v, int id, String text, List<View> found) {
        if (!shown(v)) {
            return;
        }
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, text, found);
            }
        }
    }

    private static boolean shown(View v) {
        // Robolectric's web view keeps its measured size but is never laid out
        return v.isShown() && (v.getGlobalVisibleRect(new Rect()) || v instanceof android.webkit.WebView);
    }

    /** Taps the view, or the nearest ancestor that takes taps (a list row). */
    public Device tap(String name) {
        View v = find(name);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    /**
     * Swipes up to the end of the scrolling view with that name, or of the one holding it: a list
     * shows its last row (and so asks for the next page), a scroll view its bottom.
     */
    public Device scroll(String name) {
        View v = find(name);
        while (!v.canScrollVertically(1) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        } else if (v instanceof ScrollView) {
            ((ScrollView) v).fullScroll(View.FOCUS_DOWN);
        }
        return settle();
    }

    /** Scrolls the list with that name to its top and pulls it down from there: pull to refresh. */
    public Device pull(String name) {
        View v = find(name);
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).scrollToPosition(0);
            settle();
        }
        while (!(v instanceof SwipeRefreshLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 410, 0));
        // a pull far enough starts the spinner; the end of its animation starts the refresh
        return settle();
    }

    /** The text of the shown view with that name. */
    public String text(String name) {
        return String.valueOf(((TextView) find(name)).getText());
    }

    public Device type(String name, String text) {
        ((EditText) find(name)).setText(text);
        return settle();
    }

    /** The back key: it closes a shown dialog, else goes to the screen on top. */
    public Device back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    /**
     * Answers the app's last outside request (gallery, camera) with that result; a camera writes
     * the picture that data names where the app asked it to (EXTRA_OUTPUT) and returns no data.
     */
    public Device answer(int resultCode, Intent data) {
        Intent request = externalIntent;
        externalIntent = null;
        android.net.Uri output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (output != null && data != null && data.getData() != null) {
            java.io.File picture = new java.io.File(data.getData().getPath());
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> {
                try {
                    return new java.io.FileInputStream(picture);
                } catch (java.io.FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            data = null;
        }
        shadowOf(externalCaller).receiveResult(request, resultCode, data);
        return settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as a user sees it: the activity, then each shown view's id and text. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top() == null ? "(no activity)" : top().getClass().getName()).append('\n');
        if (top() != null) {
            dump(top().getWindow().getDecorView(), "", out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog\n");
            dump(dialog.getWindow().getDecorView(), "", out);
        }
        return out.toString();
    }

    private void dump(View v, String indent, StringBuilder out) {
        if (!shown(v)) {
            return;
        }
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f
                ? app.getResources().getResourceEntryName(v.getId()) : "";
        // the ids of the support library's window frame say nothing to a user
        id = id.isEmpty() || id.startsWith("action_") || id.equals("content") ? "" : "#" + id;
        String text = "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() > 0 ? "\"" + t.getText() + "\""
                    : v instanceof EditText && t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (t.getError() != null) {
                text += " (error: " + t.getError() + ")";
            }
        } else if (v instanceof com.facebook.drawee.view.DraweeView && ((com.facebook.drawee.view.DraweeView<?>) v).getController() != null) {
            // the address of the image that a Fresco view shows
            java.util.regex.Matcher uri = java.util.regex.Pattern.compile("uri=([^,]+)")
                    .matcher(((com.facebook.drawee.view.DraweeView<?>) v).getController().toString());
            text = uri.find() ? "<" + uri.group(1) + ">" : "";
        }
        if (v instanceof android.webkit.WebView) {
            // the address of the page that a web view shows
            text = "<" + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() + ">";
        }
        boolean line = !id.isEmpty() || !text.isEmpty();
        if (line) {
            out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id)
                    .append(id.isEmpty() || text.isEmpty() ? "" : " ").append(text);
            if (!v.isEnabled()) {
                out.append(" (disabled)");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), line ? indent + "  " : indent, out);
            }
        }
    }
}
