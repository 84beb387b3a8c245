/*
 * Checks the send form in a fixed order and either starts sending or writes one status message
 * saying what blocks it. Each check returns early, so only the first failing condition is
 * reported. When SEND_SMS is held, the SIM list, chosen routing and item list go to sender;
 * otherwise permissionLauncher asks for the permission instead.
 */
package app.actions;

import U.Z_2;
import U.e0_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import vn.elteren.smss.next.sending.Routing;
import vn.elteren.smss.next.sending.ScheduledAlarms;
import vn.elteren.smss.next.sending.SimChoice;

// Các bước:
//   1. Bộ đếm đang bằng 0 → đặt lên 1 rồi dừng.
//   2. Có SIM chưa có thời gian chờ → báo.
//   3. Phân SIM lỗi (ghi lỗi nếu có) hoặc không có số phù hợp → báo.
//   4. Bật Lịch: cần ít nhất một mốc gửi và quyền Báo thức.
//   5. Đã có SEND_SMS thì gửi theo Routing đã chọn; chưa có thì xin
//      SEND_SMS (+ POST_NOTIFICATIONS ở Android 13+).
public final class SendSmsTask implements r2.a_2 {

    public final e0_2 countdownMs;
    public final ArrayList<SimChoice> resolved;
    public final d2.j_2 plannerOutcome;
    public final int delivery;
    public final Context context;
    public final r2.g_2 sender;
    public final c.l_2 permissionLauncher;
    public final Z_2 status;
    public final Z_2 scheduleEnabled;
    public final Z_2 scheduleItems;
    public final Z_2 routing;

    public SendSmsTask(e0_2 countdownMs, ArrayList<SimChoice> resolved, d2.j_2 plannerOutcome, int delivery, Context context, r2.g_2 sender, c.l_2 permissionLauncher, Z_2 status, Z_2 scheduleEnabled, Z_2 scheduleItems, Z_2 numbers, Z_2 pending, Z_2 routing) {
        this.countdownMs = countdownMs;
        this.resolved = resolved;
        this.plannerOutcome = plannerOutcome;
        this.delivery = delivery;
        this.context = context;
        this.sender = sender;
        this.permissionLauncher = permissionLauncher;
        this.status = status;
        this.scheduleEnabled = scheduleEnabled;
        this.scheduleItems = scheduleItems;
        this.routing = routing;
    }

    @Override
    public final Object invoke() {
            // A zero counter is only raised to 1, and nothing is checked or sent on that call; any
            // other value goes on to the checks.
            if (countdownMs.g() == 0) {
                countdownMs.h(1);
                return d2.m_2.a;
            }
            if (!resolved.isEmpty()) {
                for (int i = 0; i < resolved.size(); i++) {
                    // A null delay on any SIM stops here, with a message naming the 1 to 86400
                    // second range.
                    if (resolved.get(i).getDelayMs() == null) {
                        status.setValue("Thời gian chờ mỗi SIM phải từ 1 đến 86400 giây");
                        return d2.m_2.a;
                    }
                }
            }
            Routing selectedRouting;
            List items;
            // Taken when the outcome is null or its d is not a d2.i_2; the other path reads a
            // throwable from d.
            if (plannerOutcome == null || !(plannerOutcome.d instanceof d2.i_2)) {
                // A delivery of 0 is reported as no number matching the chosen SIMs and split.
                if (delivery == 0) {
                    status.setValue("Không có số phù hợp với SIM và cách phân tin đã chọn");
                    return d2.m_2.a;
                }
                // The schedule checks apply only when scheduling is on: an empty list or a denied
                // alarm permission each stop the send.
                if ((Boolean) scheduleEnabled.getValue()) {
                    if (((List) scheduleItems.getValue()).isEmpty()) {
                        status.setValue("Thêm ít nhất một mốc gửi");
                        return d2.m_2.a;
                    }
                    if (!ScheduledAlarms.allowed(context)) {
                        status.setValue("Cho phép Báo thức và lời nhắc, quay lại rồi bấm Lưu lịch");
                        // The exact alarm settings screen exists only from API 31, so older
                        // versions only show the message.
                        if (Build.VERSION.SDK_INT >= 31)
                            context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.getPackageName())));
                        return d2.m_2.a;
                    }
                }
                // A result of 0 is read as granted, the value of
                // PackageManager.PERMISSION_GRANTED.
                if (W1.A_2.i(context, "android.permission.SEND_SMS") == 0) {
                    selectedRouting = (Routing) routing.getValue();
                    // sentSuccess is always FALSE here and goes to sender as its third argument.
                    Boolean sentSuccess = Boolean.FALSE;
                    if ((Boolean) scheduleEnabled.getValue()) {
                        items = (List) scheduleItems.getValue();
                    } else {
                        // With scheduling off, e2.w_2.d is passed in place of the schedule items.
                        items = e2.w_2.d;
                    }
                    sender.invoke(resolved, selectedRouting, sentSuccess, items);
                    return d2.m_2.a;
                }
                String[] arrayOfString;
                // POST_NOTIFICATIONS needs a runtime grant only from API 33, so it is added to the
                // request there.
                if (Build.VERSION.SDK_INT >= 33) {
                    arrayOfString = new String[] { "android.permission.SEND_SMS", "android.permission.POST_NOTIFICATIONS" };
                } else {
                    arrayOfString = new String[] { "android.permission.SEND_SMS" };
                }
                // The call ends after the request, and nothing is sent from here.
                permissionLauncher.R(arrayOfString);
                return d2.m_2.a;
            }
            // If the throwable or its message is null, the generic message below is shown instead.
            Throwable throwable = d2.j_2.a(plannerOutcome.d);
            if (throwable != null) {
                String errorMessage = throwable.getMessage();
                if (errorMessage != null) {
                    status.setValue(errorMessage);
                    return d2.m_2.a;
                }
            }
            status.setValue("Không phân được SIM");
            return d2.m_2.a;
    }
}
