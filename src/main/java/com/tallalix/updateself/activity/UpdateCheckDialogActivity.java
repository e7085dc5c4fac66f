/*
 * Shows a full-window prompt for a pending update. It pairs the version passed to startCheckDialog
 * with the candidate's version and formatted release notes from SelfUpdateUtils. The update button
 * calls ApkInstaller.startInstall and closes the screen, while the exit button only closes it. Any
 * exception while building the view is logged and the activity finishes.
 */
package com.tallalix.updateself.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallalix.updateself.R;
import com.tallalix.updateself.download.HttpManager;

import app.update.ApkInstaller;
import app.update.SelfUpdateUtils;
import update.UpdateFormatter;
import app.update.UpdateLog;

public class UpdateCheckDialogActivity extends Activity {

  public Context appContext;

  public static void startCheckDialog(Context context, String version) {
    UpdateLog.logDebug("TallalixLiteOdm", ">>>>>>>>intall UpdateCheckDialogActivity show= ");
    // The activity is reached through an implicit action limited to this app's package;
    // FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as a service start it.
    Intent intent = new Intent("com.tallalix.updateself.activity.CheckDialogActivity");
    intent.setPackage(SelfUpdateUtils.getPackageName(context.getApplicationContext()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // onCreate reads this back as the left half of the version label.
    intent.putExtra("versionname", version);
    context.startActivity(intent);
  }
  public final void makeStatusBarTransparent(Activity activity) {
    Window window = activity.getWindow();
    // Before Lollipop the window keeps its default bars, because the bar colour setters are not
    // available there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      // These layout flags let the content draw behind the status and navigation bars, which are
      // then made transparent.
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(Color.TRANSPARENT);
    }
  }
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      makeStatusBarTransparent(this);
      appContext = getApplicationContext();
      View dialogContent = View.inflate(this, R.layout.update_self_check_dialog_content, null);
      setContentView(dialogContent);

      // Later reads of info.ver and info.content stay inside the try, so a failure there ends the
      // activity through the catch.
      HttpManager.UpdateInfo info = SelfUpdateUtils.getUpdateCandidate(appContext);

      Intent intent = getIntent();
      String version = "";
      // For a passed version of 2.1 and a candidate ver of 2.3, the label below reads V2.1_2.3.
      if (null != intent) version = intent.getStringExtra("versionname");

      ImageView iconImage = dialogContent.findViewById(R.id.app_icon);
      iconImage.setImageResource(SelfUpdateUtils.getUseDefaultIcon(this));

      TextView appname = dialogContent.findViewById(R.id.appname);
      appname.setText(appContext.getString(R.string.updateself_verison_update_title));

      TextView title = dialogContent.findViewById(R.id.title);
      title.setText(appContext.getString(R.string.updateself_find_verison_update));

      TextView appversion = dialogContent.findViewById(R.id.appversion);
      appversion.setText("V" + version + "_" + info.ver);
      final TextView messageText = dialogContent.findViewById(R.id.message);

      messageText.setText(UpdateFormatter.formatContent(info.content));
      // The line count is only known after layout, so the check is posted to run once the view is
      // measured; notes longer than one line are left-aligned, and a single line keeps the
      // layout's gravity.
      messageText.post(new Runnable() {
        @Override public void run() {
          UpdateLog.logDebug("TallalixLiteOdm", ">>>>>>>>intall onCreate messageText.getLineCount()= " + messageText.getLineCount());
          if (messageText.getLineCount() > 1) messageText.setGravity(Gravity.LEFT);
        }
      });



      String positiveBtnStr = appContext.getString(R.string.updateself_update_now);
      TextView mPositiveBtn = dialogContent.findViewById(R.id.update);
      if (mPositiveBtn != null) {
        mPositiveBtn.setText(positiveBtnStr);
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // Uses the application context, so the call does not depend on this activity, which
            // finishes right after.
            ApkInstaller.startInstall(appContext);
            UpdateCheckDialogActivity.this.finish();
          }
        });
      }
      String closeBtnStr = appContext.getString(R.string.updateself_exit);
      TextView mCloseBtn = dialogContent.findViewById(R.id.close);
      if (mCloseBtn != null) {
        mCloseBtn.setText(closeBtnStr);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            UpdateCheckDialogActivity.this.finish();
          }
        });
      }
    } catch (Exception e) {
      UpdateLog.logError("TallalixLiteOdm", "UpdateCheckDialogActivity err:" + e);
      finish();
    }
    // Runs even when the catch has already called finish(); taps outside the window do not dismiss
    // the prompt.
    setFinishOnTouchOutside(false);
  }
}
