/*
 * Opens the system write-settings page for this app, and when a resume finds
 * Settings.System.canWrite true it continues to PermissionOverlayActivity and finishes.
 */
package com.drarotra.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.drarotra.main.main.BaseActivityNew
import databinding.ActivityPermissionBinding

class PermissionSettingActivity : BaseActivityNew<ActivityPermissionBinding>() {


    override fun createBinding(): ActivityPermissionBinding = ActivityPermissionBinding.inflate(layoutInflater)


    override fun onBackAction() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume because the grant is made on the settings screen, which is
        // started without asking for a result.
        if (Settings.System.canWrite(this)) {
            startActivity(
                Intent(
                    this, PermissionOverlayActivity::class.java
                )
            )
            finish()
        }
    }


    override fun initData() {
        binding.btnGrant.setOnClickListener {
            // The package: URI targets this app's own entry on the write-settings page.
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
        }
    }
}
