package com.calnetor.rrp.cloud

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$dycloud`
import com.calnetor.common.Config
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment as NetEnvironment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.file.ImageFileHelper
import com.calnetor.rrp.cloud.user.info.UserInfoActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The profile's avatar: a photo taken, or one picked from the album, is cropped and the crop is
 * uploaded and shown (on Android 11 and later the camera and the cropper write to media store rows).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class ProfilePictureScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /** The uploads asked for: each request's form body. */
    private val uploads = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val upload = exchange.requestURI.path == "/usermaster/user/portrait.json"
            if (upload) uploads.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val answer = (if (upload) "{\"code\":0,\"data\":\"img-2\"}" else "{\"code\":0,\"data\":{}}").toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun tearDown() {
        User.clear()
        Config.INSTANCE.setGateWayBaseUrl(null)
        server.stop(0)
        // The file provider keeps its roots, this test's folders, for the process: a later test's files lie elsewhere.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Writes a square picture through the newest media store row's address, as the camera or the cropper does. */
    private fun writeNewestRow(size: Int, color: Int): Uri {
        val row = ImageFileHelper.uri!!
        app.contentResolver.openOutputStream(row)!!.use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return row
    }

    /** The profile screen as the my page opens it, for a signed-in account. */
    private fun openScreen(): UserInfoActivity {
        Config.INSTANCE.setGateWayBaseUrl("http://localhost:${server.address.port}")
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","user":{"principalName":"analyst01","imageId":""}}""", AccountBean::class.java))
        TestRouter.addGroup(app, `ARouter$$Group$$dycloud`())
        Tracking.INSTANCE.init(app, NetEnvironment.PRD, true, null)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ARouter.getInstance().build("/dycloud/info/edit/v2").navigation()
        return Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun aTakenOrPickedPhotoIsCroppedUploadedAndShown() {
        val activity = openScreen()
        val screen = shadowOf(activity)
        screen.nextStartedActivityForResult // the screen's own start, recorded with no request code

        fun choose(option: Int): Intent {
            activity.findViewById<View>(R.id.rl_profile_picture).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            assertTrue(idleUntil { screen.peekNextStartedActivityForResult() != null })
            return screen.nextStartedActivityForResult.intent
        }
        // The cropper writes its output, the screen uploads it and shows it.
        fun cropAndUpload(crop: Intent, color: Int) {
            assertEquals("com.android.camera.action.CROP", crop.action)
            writeNewestRow(400, color)
            uploads.clear()
            val avatar = activity.findViewById<ImageView>(R.id.iv_profile_picture)
            val before = avatar.drawable
            screen.receiveResult(crop, Activity.RESULT_OK, null)
            assertTrue(idleUntil { uploads.isNotEmpty() && User.getAccountBean().user.imageId == "img-2" })
            val image = URLDecoder.decode(uploads.single().removePrefix("image="), "UTF-8")
            assertNotNull(Base64.decode(image, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) })
            assertTrue(avatar.drawable is BitmapDrawable && avatar.drawable !== before)
            User.getAccountBean().user.imageId = ""
        }

        // 拍照: the camera writes the photo to its row; the cropper is handed that photo.
        val camera = choose(R.id.tv_takePhoto)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        writeNewestRow(600, Color.RED)
        screen.receiveResult(camera, Activity.RESULT_OK, null)
        val crop = screen.nextStartedActivityForResult.intent
        val photo = app.contentResolver.openInputStream(crop.data!!)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(600, photo.width)
        cropAndUpload(crop, Color.BLUE)

        // 从相册中选择: the picked picture is cropped.
        val album = choose(R.id.tv_selectPhoto)
        assertEquals(Intent.ACTION_PICK, album.action)
        screen.receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        cropAndUpload(screen.nextStartedActivityForResult.intent, Color.GREEN)
    }

    /** Two photos taken in a row: each crop uploads the picture that the cropper wrote for it. */
    @Test
    fun twoPhotosInARowUploadTwoDifferentCrops() {
        val activity = openScreen()
        val screen = shadowOf(activity)
        screen.nextStartedActivityForResult // the screen's own start

        // Each crop has a size of its own.
        for ((count, size) in listOf(400, 300).withIndex()) {
            // 拍照: the camera writes its photo, the cropper then writes the crop.
            activity.findViewById<View>(R.id.rl_profile_picture).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_takePhoto).performClick()
            assertTrue(idleUntil { screen.peekNextStartedActivityForResult() != null })
            val camera = screen.nextStartedActivityForResult.intent
            writeNewestRow(600, Color.RED)
            screen.receiveResult(camera, Activity.RESULT_OK, null)
            val crop = screen.nextStartedActivityForResult.intent
            val cropped = writeNewestRow(size, Color.BLUE)
            screen.receiveResult(crop, Activity.RESULT_OK, null)
            assertTrue("crop ${count + 1} was not uploaded", idleUntil { uploads.size == count + 1 })
            // Gone once uploaded: the next upload can only be the next crop's own picture.
            app.contentResolver.delete(cropped, null, null)
        }
        for (body in uploads) {
            val image = Base64.decode(URLDecoder.decode(body.removePrefix("image="), "UTF-8"), Base64.DEFAULT)
            assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.size))
        }
    }
}
