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

class PermissionCallActivity : BaseActivityNew<ActivityPermissionBinding>() {
    private lateinit var permissionCallback: b9.b_2

    override fun createBinding(): ActivityPermissionBinding = ActivityPermissionBinding.inflate(layoutInflater)

    override fun onBackAction() {
        finish()
    }

    override fun onResume() {
        super.onResume()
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
        binding.imgStep3.setImageResource(R.drawable.btn_passcode_round_press)

        binding.tvTitle.text = getString(R.string.tv_permission_call)
        binding.tvContent.text = getString(R.string.tv_content_permission_call)
        binding.imgPermission.setImageResource(R.drawable.ic_permission_call)

        binding.btnGrant.setOnClickListener {
            requestPermission()
        }
    }

    private fun requestPermission() {
        permissionCallback = object : b9.b_2 {
            override fun a() {
                startActivity(
                    Intent(
                        this@PermissionCallActivity, MainActivity::class.java
                    )
                )
                finish()
            }

            override fun b(deniedPermissions: MutableList<String>) {
                Toast.makeText(
                    this@PermissionCallActivity,
                    this@PermissionCallActivity.getString(R.string.permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        b9.e_2.k(this)
            .h(permissionCallback)
            .c(R.string.close)
            .f(R.string.setting)
            .e(
                getString(R.string.request_permission1)
            )
            .i(Manifest.permission.READ_PHONE_STATE).j()
    }

}
