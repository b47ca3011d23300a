/*
 * Asks for READ_PHONE_STATE as the step marked by the third indicator, then moves on to
 * MainActivity. The grant button builds a listener and hands it to PermissionRequest. A grant
 * reported through that listener, or found in onResume, opens MainActivity and finishes this
 * screen. A denial only shows a toast and leaves the user here to try again.
 */
package com.drarotra.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.kunkun.passcode.R
import com.drarotra.main.main.BaseActivityNew
import com.drarotra.main.main.MainActivity
import databinding.ActivityPermissionBinding
import permissions.PermissionListener
import permissions.PermissionRequest

class PermissionCallActivity : BaseActivityNew<ActivityPermissionBinding>() {
    private lateinit var permissionCallback: PermissionListener

    override fun createBinding(): ActivityPermissionBinding = ActivityPermissionBinding.inflate(layoutInflater)

    override fun onBackAction() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so a grant made while this screen was paused, for example in
        // system settings, is picked up on return.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun initData() {
        binding.imgStep1.setImageResource(R.drawable.btn_passcode_round_normal)
        binding.imgStep2.setImageResource(R.drawable.btn_passcode_round_normal)
        // Highlights the third step indicator; the overlay screen highlights the second one using
        // the same layout.
        binding.imgStep3.setImageResource(R.drawable.btn_passcode_round_press)

        binding.tvTitle.text = getString(R.string.tv_permission_call)
        binding.tvContent.text = getString(R.string.tv_content_permission_call)
        binding.imgPermission.setImageResource(R.drawable.ic_permission_call)

        binding.btnGrant.setOnClickListener {
            requestPermission()
        }
    }

    private fun requestPermission() {
        // The listener is rebuilt and stored on every tap, and it must be assigned before
        // request() runs because it is passed into the builder.
        permissionCallback = object : PermissionListener {
            override fun onGranted() {
                startActivity(
                    Intent(
                        this@PermissionCallActivity, MainActivity::class.java
                    )
                )
                finish()
            }

            // The activity stays open so the grant button can be pressed again.
            override fun onDenied(deniedPermissions: MutableList<String>) {
                Toast.makeText(
                    this@PermissionCallActivity,
                    this@PermissionCallActivity.getString(R.string.permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Builds the request with the rationale text and the close and setting button labels, then
        // starts it for READ_PHONE_STATE alone.
        PermissionRequest.with(this)
            .listener(permissionCallback)
            .negativeText(R.string.close)
            .positiveText(R.string.setting)
            .rationale(
                getString(R.string.request_permission1)
            )
            .permission(Manifest.permission.READ_PHONE_STATE).request()
    }

}
