/*
 * Lets a logged-in user view and edit their profile: avatar, nickname, gender, birthday and phone
 * number, plus sign-out and account switching. setClick fills the fields from UserSession, and the
 * dialogs in onClick edit them. Edits are only held in the views and in the gender, birthday,
 * phoneNum, urlpath and ishaveimage fields until onBackPressed sends them with submit. A
 * successful submit triggers upUserInfo, which reloads the profile, saves it in UserSession and
 * broadcasts it over RxBus. Avatar changes run through permission checks, the camera or gallery,
 * then a crop activity, and return through onActivityResult.
 */
package com.galsalio.galsalio.ui.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.bean.LoginResponse;
import com.galsalio.galsalio.data.bean.PushUserInfoResponse;
import com.galsalio.galsalio.data.event.EventMessage;
import com.galsalio.galsalio.data.event.ICallback;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.mvc.model.UserInfoResponse;
import com.galsalio.galsalio.ui.dialogs.AvatarSourceDialog;
import com.galsalio.galsalio.ui.dialogs.ChoiceDialog;
import com.galsalio.galsalio.ui.dialogs.GenderDialog;
import com.galsalio.galsalio.ui.dialogs.NameInputDialog;
import com.galsalio.galsalio.ui.dialogs.RenameDialog;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.FileIntentUtils;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.dNPu)
    LinearLayout ly_set_header;
    @BindView(R.id.dAUp)
    LinearLayout ly_set_nickname;
    @BindView(R.id.diNX)
    LinearLayout ly_set_gender;
    @BindView(R.id.dMph)
    LinearLayout ly_set_birthday;
    @BindView(R.id.doKR)
    LinearLayout ll_bound_phone_num;

    @BindView(R.id.dGvT)
    CircleImageView image;
    @BindView(R.id.dMij)
    TextView tv_birthady;
    @BindView(R.id.dImN)
    TextView tv_gender;
    @BindView(R.id.djvS)
    TextView tv_nickname;
    @BindView(R.id.dDPJ)
    TextView tv_email;
    @BindView(R.id.daDg)
    TextView tv_bound;
    @BindView(R.id.dCrp)
    TextView tv_switch_account;
    @BindView(R.id.dCwM)
    TextView tv_sign_out;
    @BindView(R.id.dbOV)
    TextView tv_email_title;
    @BindView(R.id.dAMg)
    TextView tv_google_title;
    @BindView(R.id.dNBt)
    TextView tv_birthday_title;
    @BindView(R.id.deDy)
    TextView tv_gender_title;
    @BindView(R.id.doOU)
    TextView tv_nickname_title;
    @BindView(R.id.dECN)
    TextView tv_pro_title;

    /**
     * Uses "1" and "2" as the gender codes, matching the values compared in setClick and written
     * by the gender dialog.
     */
    private String gender = "1";
    /**
     * Path of the saved cropped avatar; stays empty until a crop succeeds.
     */
    private String urlpath = "";
    private String birthday = "";
    private String phoneNum = "";
    /**
     * Becomes 1 once a new avatar bitmap has been saved, and is sent with submit along with
     * urlpath.
     */
    private int ishaveimage = 0;
    /**
     * Assigned only on API 24 and above, where takePhoto uses a content URI.
     */
    private Uri imageUri;
    private UserInfo personInfo;
    /**
     * Set by takePhoto and read again in onActivityResult for RC_TAKE_PHOTO, so a photo result
     * relies on takePhoto having run first in this instance.
     */
    private File photoFile;

    /**
     * The request codes 2, 3 and 4 serve as activity-result codes and are also reused as
     * permission request codes in onClick.
     */
    public final static int RC_CHOOSE_PHOTO = 2;

    public static final int RC_PhotoZoom = 3;

    public static final int RC_TAKE_PHOTO = 4;

    private void choosePhoto() {
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, RC_CHOOSE_PHOTO);
    }

    private void sendPoint(int code) {
        EventReporter.report(code);
    }

    @Override
    protected void setViewText() {
        // Labels come from StringDecoder's text table by index.
        tv_email_title.setText(StringDecoder.getInstance().getText(945));
        tv_sign_out.setText(StringDecoder.getInstance().getText(333));
        tv_switch_account.setText(StringDecoder.getInstance().getText(497));
        tv_google_title.setText(StringDecoder.getInstance().getText(793));
        tv_birthday_title.setText(StringDecoder.getInstance().getText(305));
        tv_gender_title.setText(StringDecoder.getInstance().getText(227));
        tv_nickname_title.setText(StringDecoder.getInstance().getText(553));
        tv_pro_title.setText(StringDecoder.getInstance().getText(409));
    }

    private void setClick() {
        ly_set_header.setOnClickListener(this);
        ly_set_nickname.setOnClickListener(this);
        ly_set_gender.setOnClickListener(this);
        ly_set_birthday.setOnClickListener(this);
        tv_switch_account.setOnClickListener(this);
        tv_sign_out.setOnClickListener(this);
        ll_bound_phone_num.setOnClickListener(this);
        // If there is no cached user, the views keep their layout text and the fields keep their
        // defaults.
        personInfo = UserSession.getUserInfo();
        if (personInfo != null) {
            ImageLoader.loadWithPlaceholder(getActivity(), image, personInfo.user_face, R.drawable.b1final_gentlest);
            tv_nickname.setText(personInfo.user_name);
            // TextUtils.equals tolerates a null user_gender, which then falls through to an empty
            // label.
            if (TextUtils.equals(personInfo.user_gender, "2")) {
                // Indices 374 and 454 are the same labels the gender dialog sets, so both places
                // must change together.
                tv_gender.setText(StringDecoder.getInstance().getText(374));
            } else if (TextUtils.equals(personInfo.user_gender, "1")) {
                tv_gender.setText(StringDecoder.getInstance().getText(454));
            } else {
                tv_gender.setText("");
            }
            // The edit fields are seeded from the session so that saving on back sends unchanged
            // values for anything not edited.
            gender = personInfo.user_gender;
            phoneNum = personInfo.phone;
            tv_birthady.setText(personInfo.user_birth);
            tv_email.setText(personInfo.email);
            tv_bound.setText(personInfo.phone);
            birthday = personInfo.user_birth;
        }

    }

    /**
     * Sends the profile edits asynchronously; only a response whose body has non-null data leads
     * to reloading the profile.
     */
    private void submit(String nickname, String gender, String birthday, String email, String PortraitImg, int ishaveimage, String phoneNum) {
        DataSource.pushUserInfo(nickname, gender, birthday, email, PortraitImg, ishaveimage, phoneNum, new ICallback<PushUserInfoResponse>() {
            @Override
            public void onResponse(Call<PushUserInfoResponse> call, Response<PushUserInfoResponse> response) {
                super.onResponse(call, response);
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }

            @Override
            public void onFailure(Call<PushUserInfoResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Network or parse failures are shown as a toast with the throwable's message.
                ToastUtils.showToast(getActivity(), t.getMessage());
            }

            @Override
            public void setListener(OnGetResponseTime onGetResponseTime) {
                super.setListener(onGetResponseTime);
            }
        });
    }

    private void takePhoto() {
        // The file name comes from StringDecoder.
        String photoname = StringDecoder.decode(new byte[]{}, new byte[]{});
        //创建拍照存储的图片文件
        Intent intentToTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes in a "photo" subfolder named after the package_name resource inside the
        // download path; mkdirs creates any missing parents.
        File saveFile = new File(StoragePaths.getDownloadFilePath()
                + File.separator + UiHelper.getString3(R.string.package_name) + File.separator + "photo" + File.separator);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        photoFile = new File(saveFile, photoname);
        try {
            // An existing file with the same name is deleted first so that the camera writes to a
            // fresh, empty file. Exceptions here are only printed, and the intent is still
            // launched.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentToTakePhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileIntentUtils.getFileUri(getActivity(), photoFile);
            intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        // Requests JPEG output under a key produced by StringDecoder.
        intentToTakePhoto.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intentToTakePhoto, ProfileFragment.RC_TAKE_PHOTO);

    }

    private void upUserInfo() {

        // An empty uid is used if none has been saved.
        final String uid = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, "");

        HttpApi.fetchCategory(uid, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message) {
                // The whole response body is parsed as UserInfoResponse, and its data is the
                // refreshed profile.
                UserInfo userInfo = JsonUtils.fromJson2(message, UserInfoResponse.class).data;
                if (userInfo != null) {
                    UserInfo info = UserSession.getUserInfo();
                    LoginResponse loginResponse = new LoginResponse();
                    // Session identifiers (fid, master, val, pid) are carried over from the
                    // current session so that saving the new profile does not lose them. With no
                    // cached user, the saved LoginResponse has null data.
                    if (info != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = uid;
                        dataBean.fid = info.fid;
                        dataBean.master = info.master;
                        dataBean.val = info.val;
                        dataBean.pid = info.pid;
                        loginResponse.data = dataBean;
                    }
                    UserSession.saveLogin(loginResponse, userInfo);
                    // Other screens listening for USER_INFO_UPDATE receive the refreshed profile.
                    RxBus.getDefault().post(new EventMessage(ConfigKeys.USER_INFO_UPDATE, userInfo));
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String err) {
                // Only code -2 produces a message; other failures are silent.
                if (code == -2) {
                    ToastUtils.showShortToast(StringDecoder.getInstance().getText(334));
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The views are null after unbind, so this guard skips saving once the binding has been
        // cleared.
        if (tv_nickname != null && tv_birthady != null) {
            if (UserSession.isLoggedIn()) {
                // The saved uid is passed in the fourth argument of submit.
                String uid = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, "");
                submit(tv_nickname.getText().toString(), gender,
                        birthday, uid, urlpath, ishaveimage, phoneNum);
            }
        }
        // submit is asynchronous, so back handling does not wait for the save to finish.
        return super.onBackPressed();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.z17font_noblemen;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page-open event is reported before the views are wired and filled.
        EventReporter.reportPageOpen();
        setClick();
    }

    /**
     * Each branch reports its own event code through sendPoint before opening its dialog or
     * action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dNPu:
                sendPoint(1);
                AvatarSourceDialog avatarSourceDialog = new AvatarSourceDialog(getActivity());
                avatarSourceDialog.setListener(new AvatarSourceDialog.AvatarSourceListener() {
                    @Override
                    public void onTakePhoto() {
                        //权限判断
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //申请权限
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    RC_CHOOSE_PHOTO);
                        } else {
                            //跳转调用相机
                            takePhoto();
                        }


                    }

                    @Override
                    public void onChoosePhoto() {
                        //权限判断
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //申请权限
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    RC_TAKE_PHOTO);
                        } else {
                            //跳转相册
                            choosePhoto();
                        }
                    }
                });
                avatarSourceDialog.show();
                break;
            case R.id.dAUp:
                sendPoint(2);
                RenameDialog renameDialog = new RenameDialog(getActivity());
                renameDialog.setInitialName(tv_nickname.getText().toString());
                renameDialog.setListener(new RenameDialog.RenameListener() {
                    @Override
                    public void onConfirm(String name) {
                        // Empty names are ignored. Only the view is updated, because onBackPressed
                        // reads the nickname from tv_nickname.
                        if (!name.isEmpty()) {
                            tv_nickname.setText(name);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                renameDialog.show();
                break;
            case R.id.diNX:
                sendPoint(4);
                GenderDialog genderDialog = new GenderDialog(getActivity());
                genderDialog.setGender(gender);
                genderDialog.setListener(new GenderDialog.GenderListener() {
                    @Override
                    public void onSelectFemale() {
                        // Updates the gender code sent on save, in addition to the label.
                        gender = "2";

                        tv_gender.setText(StringDecoder.getInstance().getText(374));
                    }

                    @Override
                    public void onSelectMale() {
                        gender = "1";
                        tv_gender.setText(StringDecoder.getInstance().getText(454));
                    }
                });
                genderDialog.show();
                break;
            case R.id.doKR:
                // NameInputDialog is reused to edit the phone number; an empty entry leaves
                // phoneNum unchanged.
                NameInputDialog nameInputDialog = new NameInputDialog(mActivity);
                nameInputDialog.setDefaultName(phoneNum);
                nameInputDialog.setCallback(new NameInputDialog.NameCallback() {
                    @Override
                    public void onConfirm(String name) {
                        if (!name.isEmpty()) {
                            tv_bound.setText(name);
                            phoneNum = name;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                nameInputDialog.show();
                break;
            case R.id.dMph:
                sendPoint(3);
                // 生日选择
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);
                DatePickerDialog mdPDialog = new DatePickerDialog(getActivity(),
                        3, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0, int arg1, int arg2,
                                          int arg3) {
                        // Month is zero-based and day and month are zero-padded to two digits. For
                        // example, 1990 with month 2 and day 5 gives "1990-03-05", and month 10
                        // with day 21 gives "1990-11-21".
                        birthday = arg1 + "-" + ((arg2 + 1) > 9 ? (arg2 + 1) : "0" + (arg2 + 1)) + "-" + (arg3 > 9 ? arg3 : "0" + arg3);
                        tv_birthady.setText(birthday);
                    }
                }, year, month, day);
                mdPDialog.show();
                break;
            case R.id.dCwM:
                sendPoint(6);
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(int code, Object data) {
                        //退出登录
                        UserSession.logout(true);
                        getActivity().finish();
                    }
                });
                choiceDialog.show();

                break;
            case R.id.dCrp:
                sendPoint(5);
                // Opens the login screen with mode "4" and finishes this activity so that back
                // does not return to the old profile.
                NavigationHelper.startLoginActivity(getActivity(), "4");
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so each case runs whether or not the user completed the
        // action.
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                // Crops the file written by the camera, addressed through the same FileIntentUtils
                // URI that was used for capture.
                startPhotoZoom(FileIntentUtils.getFileUri(getActivity(), photoFile));
                break;
            case RC_CHOOSE_PHOTO:
                if (data == null) {
                    return;
                }
                // Gallery picks return the chosen image's URI in the intent data.
                startPhotoZoom(data.getData());
                break;
            case RC_PhotoZoom:
                if (data == null) {
                    return;
                }
                // Because return-data was requested, the cropped bitmap arrives in the extras.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap bitmap = extras.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long date = new Date().getTime();
                    // The file name is the current epoch milliseconds followed by a decoded
                    // suffix, so repeated crops do not overwrite each other.
                    urlpath = FileUtils.saveBitmapInAppDir(getActivity(), date + StringDecoder.decode(new byte[]{}, new byte[]{}), bitmap);
                    image.setImageBitmap(bitmap);
                    // Marks that a new avatar should be sent on the next save.
                    ishaveimage = 1;
                }
                break;
        }
    }

    /**
     * Launches the system crop activity on the image and asks for a square 100 by 100 result,
     * returned inline as data under RC_PhotoZoom.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // setFlags replaces any existing flags with only the read grant, so the crop app can open
        // a content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RC_PhotoZoom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code decides what to launch: RC_CHOOSE_PHOTO was used for the camera
        // request and RC_TAKE_PHOTO for the gallery request. grantResults is not read.
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                takePhoto();
                break;
            case RC_TAKE_PHOTO:
                choosePhoto();
                break;
        }
    }
}
