package com.tordania.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo or picks one from the gallery, then crops it square; the result ends in one file
 * (currentFile). The screen's onActivityResult gets request 1 (picked: data holds the image),
 * 2 (photo taken into currentFile) and 3 (cropped into currentFile).
 */
object ImagePicker {
    private const val PICK = 1
    private const val PHOTO = 2
    private const val CROP = 3

    private var file: File? = null

    fun currentFile(): File = file!!

    private fun newFile(activity: Activity): File =
        File(activity.externalCacheDir ?: activity.cacheDir, "avatar_${System.currentTimeMillis()}.jpg").also { file = it }

    private fun uriOf(activity: Activity, file: File): Uri =
        FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)

    fun takePhoto(activity: Activity) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, newFile(activity)))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, PHOTO)
    }

    fun pickFromGallery(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), PICK)
    }

    /**
     * Crops source (by default the photo just taken) into a new currentFile.
     */
    fun cropImage(activity: Activity, source: Uri = uriOf(activity, currentFile())) {
        val output = uriOf(activity, newFile(activity))
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(source, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1).putExtra("aspectY", 1)
            .putExtra(MediaStore.EXTRA_OUTPUT, output)
            .also { it.clipData = ClipData.newRawUri("output", output) }
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, CROP)
    }
}
