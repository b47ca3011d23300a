/*
 * Walks the user to the system overlay permission page for this app and continues to
 * PermissionCallActivity once OverlayHelper reports that drawing is allowed. The grant happens on
 * the settings screen with no result sent back, so progress is detected only in onResume after the
 * user returns.
 */
package com.drarotra.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.kunkun.passcode.R
import com.drarotra.main.main.BaseActivityNew
import databinding.ActivityPermissionBinding
import helpers.OverlayHelper

class PermissionOverlayActivity : BaseActivityNew<ActivityPermissionBinding>() {

    override fun createBinding(): ActivityPermissionBinding = ActivityPermissionBinding.inflate(layoutInflater)

    override fun onBackAction() {
        finish()
    }
    override fun onResume() {
        super.onResume()
        // finish() removes this screen, so pressing back from the next step does not return here.
        if (OverlayHelper.canDraw(this)) {
            startActivity(
                Intent(
                    this, PermissionCallActivity::class.java
                )
            )
            finish()
        }
    }

    override fun initData() {
        binding.imgStep1.setImageResource(R.drawable.btn_passcode_round_normal)
        binding.imgStep2.setImageResource(R.drawable.btn_passcode_round_press)
        binding.imgStep3.setImageResource(R.drawable.btn_passcode_round_normal)

        binding.tvTitle.text = getString(R.string.permision_overlay)
        binding.tvContent.text = getString(R.string.content_permission_overplay)
        binding.imgPermission.setImageResource(R.drawable.ic_permission_overlay)
        binding.btnGrant.setOnClickListener {
            // The package: URI opens this app's own overlay settings page rather than the list of
            // all apps.
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
            )
        }

    }

}
