/*
 * Builds a dialog from the stored user info. It shows the nickname (or the username when the
 * nickname is null), the mobile number, the avatar loaded from the image server, and a 480-pixel
 * square QR bitmap that encodes the user id. Tapping anywhere on the dialog closes it.
 */
package com.tordania.main.ui.my.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import coil.load
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tordania.common.R
import com.tordania.common.config.ServerConfig
import com.tordania.common.manager.TimeProvider
import com.tordania.main.databinding.DialogMemberQrCodeBinding

/**
 * The member's own QR code (their user id), which another member scans to find them.
 */
class MemberQrCodeDialog(context: Context) : Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    init {
        val binding = DialogMemberQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val user = TimeProvider.getUserInfo()
        binding.name.text = user?.nickname ?: user?.username
        binding.mobile.text = user?.mobile
        // When the avatar path is null or empty, the layout's own image stays in place.
        if (!user?.avatar.isNullOrEmpty()) {
            binding.avatar.load(ServerConfig.imageBaseUrl() + user?.avatar)
        }
        binding.qrCode.setImageBitmap(qrCode(user?.id ?: "", 480))
        binding.root.setOnClickListener { dismiss() }
    }

    private fun qrCode(text: String, size: Int): Bitmap {
        // The matrix is requested at size by size pixels, so each index below maps to one pixel of
        // the bitmap.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                // A set module becomes a black pixel and every other pixel becomes white. Both are
                // opaque, so RGB_565 needs no alpha channel.
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
