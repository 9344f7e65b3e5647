/*
 * Runs the Emirates ID and selfie capture screens under Robolectric's native graphics, feeding
 * them synthetic NV21 preview frames. Two shadows supply device code: a fixed JPEG quality and a
 * YUV-to-JPEG encoder built only from the frame's luma plane. Before each test two cameras are
 * registered, camera permission is granted and the CameraHolder singleton is cleared. Tests reach
 * the middle of a sign-up by calling the registration API directly (answeredHash, upload) and then
 * drive the screens: show draws the focus box, pushes a frame and waits for the crop, snap also
 * taps Capture, and failCaptures answers the dialogs for blank frames. Results are checked on the
 * backend's customer records: the second customer for sign-up, the first for the profile update.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.view.View;

import app.config.AppSettings;
import app.network.ApiClient;
import backend.BackendState.Customer;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.SignUp.EIDBackCaptureActivity;
import com.ixdebex.view.activity.SignUp.EIDFrontCaptureActivity;
import com.ixdebex.view.activity.SignUp.SelfieCaptureActivity;
import com.ixdebex.view.activity.SignUp.SignUpScanEID;
import com.ixdebex.view.activity.SignUp.SignUpSelfieActivity;
import com.ixdebex.view.fragments.Selfie.SelfiePreviewConfirm;
import com.ixdebex.view.fragments.Selfie.TakeSelfie;
import com.ixdebex.view.fragments.UpdateEID.EIDSuccessScreen;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDBack;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.lantafen.camera.CameraHolder;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/**
 * The camera steps: sign-up's Emirates ID front and back with the back camera and the selfie with the front one, and
 * the same scans when a logged-in customer updates the Emirates ID from the profile.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = {SignUpCameraTest.JpegQuality.class, SignUpCameraTest.YuvJpeg.class})
public class SignUpCameraTest extends AppTestCase {

    /** The device's part: the camera's JPEG quality table, which Robolectric's native side leaves empty. */
    @Implements(CameraProfile.class)
    public static class JpegQuality {
        @Implementation
        protected static int getJpegEncodingQualityParameter(int cameraId, int quality) {
            // Every camera id and requested quality level gives 90.
            return 90;
        }
    }

    /** The device's part: the native NV21 to JPEG encoder (here from the frame's brightness plane). */
    @Implements(YuvImage.class)
    public static class YuvJpeg {
        /**
         * The YuvImage being replaced, read for its data and width.
         */
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // One int per pixel of the requested rectangle only, not of the whole frame.
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    // Each Y row is image.getWidth() bytes, so pixel (x, y) of the rectangle is at
                    // (top + y) * width + left + x; for left 100, top 120 in a 640-wide frame, x =
                    // 0, y = 0 reads index 120 * 640 + 100 = 76900. The & 0xFF turns the signed
                    // byte into 0..255.
                    int luma = image.getYuvData()[(rect.top + y) * image.getWidth() + rect.left + x] & 0xFF;
                    // The same luma in red, green and blue with full alpha gives grey: luma 220
                    // becomes 0xFFDCDCDC.
                    pixels[y * rect.width() + x] = 0xFF000000 | luma << 16 | luma << 8 | luma;
                }
            }
            // The chroma bytes after the Y plane are never read, and the requested quality is
            // passed on to Bitmap.compress.
            return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    @Before
    public void camera() throws Exception {
        // Camera 0 faces back and camera 1 faces front, for the ID scans and the selfie
        // respectively.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // Granted on the application, so the capture screens' permission check succeeds.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // CameraHolder is a process-wide singleton that keeps the camera list and the open camera: start afresh.
        Field holder = CameraHolder.class.getDeclaredField("instance");
        // Setting the static field to null drops whatever instance an earlier test left behind.
        holder.setAccessible(true);
        holder.set(null, null);
    }

    @Test
    public void frontAndBackScansShowReadDetails() throws Exception {
        // The screen gets the hash of a registration already through step 5.
        Activity info = Screens.launch(SignUpScanEID.class, new Intent().putExtra("hash_id", answeredHash()));
        Screens.tap(info, "rlNext");
        Activity front = Screens.next(info);
        // nextScreen takes the help screen's intent off the started list without building it, so
        // the following next sees the screen started after the capture.
        Screens.tap(front, "Need help?");
        assertEquals("com.ixdebex.view.activity.SignUp.NeedHelpScreenEid", Screens.nextScreen(front));
        // The front screen keeps its crop in lastBitmap, the back screen in frameBitmap and the
        // selfie screen in capturedBitmap; snap waits for that field.
        snap(front, "lastBitmap");
        Activity backInfo = Screens.next(front);
        Screens.tap(backInfo, "rlNext");
        Activity back = Screens.next(backInfo);
        snap(back, "frameBitmap");

        Activity details = Screens.next(back);
        assertEquals("EIDConfirmationActivity", details.getClass().getSimpleName());
        // The confirmation screen must show the card number and name read from the scans.
        assertTrue(Screens.texts(details).contains("784199298765432"));
        assertTrue(Screens.texts(details).contains("Ravi Kumar"));
        Screens.tap(details, "rlNext");
        assertEquals("com.ixdebex.view.activity.SignUp.SignUpSelfieActivity", Screens.nextScreen(details));
    }

    @Test
    public void selfieAndPreviewCompleteSignUp() throws Exception {
        String hash = answeredHash();
        // Both sides are uploaded through the API first, so the selfie screen can open without the
        // ID scans being driven.
        upload(hash, "emirates_image_front");
        upload(hash, "emirates_image_back");
        Activity intro = Screens.launch(SignUpSelfieActivity.class, new Intent().putExtra("hash_id", hash));
        Screens.tap(intro, "rlNext");
        Activity selfie = Screens.next(intro);
        Screens.tap(selfie, "Need help?");
        assertEquals("com.ixdebex.view.activity.SignUp.NeedHelpScreen", Screens.nextScreen(selfie));
        snap(selfie, "capturedBitmap");

        Activity preview = Screens.next(selfie);
        // No dialog at all also passes; the check fails only while a dialog is still showing.
        assertFalse("no loader left over the selfie screen",
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(preview, "rlNext");
        Activity congrats = Screens.next(preview);
        assertTrue(Screens.texts(congrats).contains("Congratulations Ravi! Your account is ready."));
        // The second seeded customer is the one signing up; after the selfie its kyc is
        // cs_pending.
        Customer ravi = backend.state().customers.get(1);
        assertEquals("509876543", ravi.mobile);
        assertEquals("cs_pending", ravi.kyc);
        Screens.tap(congrats, "rlNext");
        Activity email = Screens.next(congrats);
        Screens.tap(email, "tvSkip");
        assertEquals("com.ixdebex.view.activity.SignUp.TipsActivity", Screens.nextScreen(email));
    }

    @Test
    public void blankFrontCapturesContinueWithoutEid() throws Exception {
        Activity front = Screens.launch(EIDFrontCaptureActivity.class, new Intent().putExtra("hash_id", answeredHash()));
        // frame(false) is the dark table alone; show still waits for the crop field, so the screen
        // crops even an empty frame.
        show(front, "lastBitmap", frame(false));
        failCaptures(front);
        assertEquals("com.ixdebex.view.activity.SignUp.AddEmailActivity", Screens.nextScreen(front));
        // Giving up on the front scan leaves the customer's kyc at not_added.
        assertEquals("not_added", backend.state().customers.get(1).kyc);
    }

    @Test
    public void blankSelfiesContinueWithoutSelfie() throws Exception {
        String hash = answeredHash();
        upload(hash, "emirates_image_front");
        upload(hash, "emirates_image_back");
        Activity selfie = Screens.launch(SelfieCaptureActivity.class, new Intent().putExtra("hash_id", hash));
        show(selfie, "capturedBitmap", frame(false));
        failCaptures(selfie);
        assertEquals("com.ixdebex.view.activity.SignUp.AddEmailActivity", Screens.nextScreen(selfie));
        assertTrue(AppSettings.sessionToken.length() > 0);
        // getLatestDialog is used without a null check, so the selfie screen must have shown a
        // dialog by now.
        assertFalse("no loader left over the selfie screen", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backBeforeFrontCanBeSkipped() throws Exception {
        Activity back = Screens.launch(EIDBackCaptureActivity.class, new Intent().putExtra("hash_id", answeredHash()));
        // With no front uploaded, a back capture brings the alert asking for the front first, and
        // skipping goes on to the email step.
        snap(back, "frameBitmap");
        Screens.waitFor(() -> Screens.dialogShows("Please scan the front of your Emirates ID first."));
        Screens.tapDialog("Skip for now");
        assertEquals("com.ixdebex.view.activity.SignUp.AddEmailActivity", Screens.nextScreen(back));
        assertEquals("not_added", backend.state().customers.get(1).kyc);
    }

    @Test
    public void updateEidFromProfileRescansAndSubmits() throws Exception {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        // Profile and then the update card put ScanEIDFront into the dashboard's fragment
        // container.
        Screens.tap(dashboard, "cvUpdateEID");
        assertTrue(Screens.shown(dashboard) instanceof ScanEIDFront);
        Screens.tap(dashboard, "rlNext");
        // The dashboard starts each capture screen for a result; captureForResult hands that
        // result back through the shadow.
        captureForResult(dashboard, "lastBitmap");
        assertTrue(Screens.shown(dashboard) instanceof ScanEIDBack);
        Screens.tap(dashboard, "rlNext");
        captureForResult(dashboard, "frameBitmap");
        assertTrue(Screens.texts(dashboard).contains("784198812345671"));
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof TakeSelfie);
        Screens.tap(dashboard, "rlNext");
        captureForResult(dashboard, "capturedBitmap");
        assertTrue(Screens.shown(dashboard) instanceof SelfiePreviewConfirm);

        Screens.tap(dashboard, "rlNext");
        // The success fragment comes only after the submission reply, so it is waited for rather
        // than checked at once.
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof EIDSuccessScreen);
        assertTrue(Screens.texts(dashboard).contains("Thank you! Your Emirates ID details were submitted. We will verify them shortly."));
        // The logged-in first customer's kyc turns cs_pending after the submission.
        assertEquals("cs_pending", backend.state().customers.get(0).kyc);
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
    }

    @Test
    public void failedUpdateScansReturnToDashboard() throws Exception {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvUpdateEID");
        Screens.tap(dashboard, "rlNext");
        captureForResult(dashboard, "lastBitmap");
        Screens.tap(dashboard, "rlNext");
        // The back capture screen is built by hand rather than through captureForResult, because
        // it gets a blank frame.
        Activity back = Screens.next(dashboard);
        show(back, "frameBitmap", frame(false));
        failCaptures(back);
        // Continue after two retries finishes the capture screen.
        assertTrue(back.isFinishing());
        // Its result is passed back as the system would; the dashboard returns to
        // DashboardFragment, and the kyc stays "added".
        shadowOf(dashboard).receiveResult(back.getIntent(), shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
        assertEquals("added", backend.state().customers.get(0).kyc);
    }

    /** Snaps three times with nothing readable in view: two "Try again" answers, then "Continue". */
    private static void failCaptures(Activity screen) throws Exception {
        // The screen's private field named camera is read by reflection, so each capture screen
        // must declare it.
        Camera camera = (Camera) field(screen, "camera").get(screen);
        // Each round taps Capture, calls the picture callback with empty data and waits for a
        // dialog showing the button before tapping it: two retries, then Continue.
        for (String button : new String[] {"Try again", "Try again", "Continue"}) {
            Screens.tap(screen, "Capture");
            ((Camera.PictureCallback) screen).onPictureTaken(new byte[0], camera);
            Screens.waitFor(() -> Screens.dialogShows(button));
            Screens.tapDialog(button);
        }
    }



    /** Opens the capture screen the dashboard started for a result, snaps, and hands its result back. */
    private static void captureForResult(DashboardActivity dashboard, String cropField) throws Exception {
        Activity screen = Screens.next(dashboard);
        snap(screen, cropField);
        // Waits until the screen finishes itself, then delivers its result code and intent to the
        // dashboard against the intent that started it.
        Screens.waitFor(screen::isFinishing);
        shadowOf(dashboard).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.settle();
    }

    /** Points the camera at a card and takes the picture. */
    private static void snap(Activity screen, String cropField) throws Exception {
        // frame(true) puts a card in view before Capture is tapped.
        Camera camera = show(screen, cropField, frame(true));
        Screens.tap(screen, "Capture");
        ((Camera.PictureCallback) screen).onPictureTaken(new byte[0], camera);
    }

    /** Draws the frame guide, shows the camera a frame and waits until the screen has cropped it. */
    private static Camera show(Activity screen, String cropField, byte[] frame) throws Exception {
        Camera camera = (Camera) field(screen, "camera").get(screen);
        View box = Screens.view(screen, "focus_box");
        // Bitmap.createBitmap refuses a zero width or height, so focus_box must already be laid
        // out, which the screen qualifiers in @Config allow.
        box.draw(new Canvas(Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888)));
        // Delivers the frame to the preview callback the screen registered on its camera.
        shadowOf(camera).invokePreviewCallback(frame);
        Field crop = field(screen, cropField);
        // get wraps IllegalAccessException, because the lambda cannot throw a checked exception.
        Screens.waitFor(() -> get(crop, screen) != null);
        return camera;
    }

    /** A 640x480 NV21 preview frame: a light card on a dark table, or the dark table alone. */
    private static byte[] frame(boolean card) {
        // NV21 holds 640 * 480 luma bytes and then half as many chroma bytes: 460800 in all, with
        // the chroma left at zero.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < 640 * 480; i++) {
            // Index i is column i % 640 and row i / 640; the card covers columns 101 to 539 and
            // rows 121 to 359 at luma 220, and everything else is 30. For example, i = 200 * 640 +
            // 320 is row 200, column 320, so 220.
            frame[i] = (byte) (card && i % 640 > 100 && i % 640 < 540 && i / 640 > 120 && i / 640 < 360 ? 220 : 30);
        }
        return frame;
    }

    /** Sends one side of the ID as the capture screens do, so a later step can be opened directly. */
    private static void upload(String hash, String part) throws Exception {
        int[] pixels = new int[64 * 40];
        for (int i = 0; i < pixels.length; i++) {
            // A 64x40 picture, its left half dark grey and its right half white, compressed to
            // JPEG at quality 90.
            pixels[i] = i % 64 < 32 ? Color.DKGRAY : Color.WHITE;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The form field is named after the part argument, matching the upload step it goes to.
        MultipartBody.Part image = MultipartBody.Part.createFormData(part, "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray()));
        // Platform and version carry the same values as the params map in answeredHash.
        RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody version = RequestBody.create(MediaType.parse("text/plain"), "2.2");
        RequestBody hashId = RequestBody.create(MediaType.parse("text/plain"), hash);
        // A part ending in "front" goes to step 6, any other to step 7; execute runs the call
        // synchronously.
        ApiClient.ExchangeApi api = new ApiClient().getApiService();
        (part.endsWith("front") ? api.submitRegistrationStep6(image, platform, version, hashId)
                : api.submitRegistrationStep7(image, platform, version, hashId)).execute();
    }

    private static Field field(Activity screen, String name) throws Exception {
        // getDeclaredField looks only in the screen's own class, not in its superclasses.
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object get(Field f, Object owner) {
        try {
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** A sign-up that has passed the card, mobile, code, password and security answer steps. */
    private String answeredHash() throws Exception {
        // The same map is reused, so each step also sends every key added before it.
        ApiClient.ExchangeApi api = new ApiClient().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("v", "2.2");
        params.put("platform", "1");
        // Step 1 takes the second customer's card number, and its reply supplies the hash used by
        // every later step.
        params.put("cardnum", backend.state().customers.get(1).cardNum);
        params.put("hash_id", api.submitRegistrationStep1(params).execute().body().getData().getHash_id());
        params.put("mobile", "509876543");
        api.submitRegistrationStep2(params).execute();
        // The code is read from the backend after step 2 has sent it.
        params.put("otp", backend.lastOtp());
        api.submitRegistrationStep3(params).execute();
        params.put("password", "Welcome1");
        api.submitRegistrationStep4(params).execute();
        // Two security answers, given as a JSON list of question ids and answers.
        params.put("q_a", "[{\"qid\":\"1\",\"ans\":\"Fatima\"},{\"qid\":\"3\",\"ans\":\"Kochi\"}]");
        api.submitRegistrationStep5(params).execute();
        return params.get("hash_id");
    }
}
