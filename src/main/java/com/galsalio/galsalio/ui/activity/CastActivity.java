/*
 * Lets the user pick a device on the local network, send a video to it, and then control playback
 * from a bar on the same page. onCreate reads the url, id and name extras, and initView starts
 * Connect SDK discovery, which fills the device list through discoveryManagerListener.
 * setCastBarStatus is then called with the device held in StoragePaths.connectedDevice, so a cast
 * started earlier gets its controls back. Tapping a device passes an ad/share gate before
 * startPlay launches the media, stores the device in that shared field and wires the bar. A
 * Handler-posted runnable polls position and duration every 500 ms until it is removed on close,
 * finish or destroy, and onDestroy stops and destroys the shared DiscoveryManager.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.share.ShareHandlerFactory;
import com.galsalio.galsalio.ui.dialogs.ConfirmDialog;
import com.galsalio.galsalio.ui.dialogs.VipPromoDialog;
import com.galsalio.galsalio.ui.popwindow.ShareOptionsPopup;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NetworkUtils;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpanHighlighter;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.util.ScreenWakeUtils;

public class CastActivity extends BaseActivity {
    /**
     * startActivity writes these three keys and onCreate reads them back, so the extras are always
     * stored and read under the same names.
     */
    public static final String EXTRA_PLAY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MOVIE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MOVIE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Opens the cast page for a video: its url, and the movie's id and name for the page and reports. */
    public static void startActivity(Activity activity, String playUrl, String movieId, String movieName) {
        Intent intent = new Intent(activity, CastActivity.class);
        intent.putExtra(EXTRA_PLAY_URL, playUrl);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_MOVIE_NAME, movieName);
        activity.startActivity(intent);
    }

    /**
     * Holds this activity so that code inside the list's item click listener has an Activity to
     * pass to SearchContainerActivity, since `this` there would be the listener.
     */
    private Activity mContext;
    /**
     * These bound views must be ready before initView and setCastBarStatus run, because both use
     * them without null checks (tv_no_device is the only one the code null-checks).
     */
    @BindView(R.id.dICt)
    ListView mDeviceList;
    @BindView(R.id.dDiy)
    IconImageView iv_backward;
    @BindView(R.id.daOd)
    IconImageView iv_cast_close;
    @BindView(R.id.dieh)
    IconImageView iv_forward;
    @BindView(R.id.dHAd)
    IconImageView iv_play;
    @BindView(R.id.dNtF)
    IconImageView iv_sound;
    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dlLs)
    LinearLayout ll_cast_bar;
    @BindView(R.id.dBKk)
    TextView tv_pos_time;
    @BindView(R.id.dfKl)
    TextView tv_total_time;
    @BindView(R.id.dFAG)
    TextView tv_cast_m_title;
    @BindView(R.id.dDNR)
    SeekBar seek_bar;
    @BindView(R.id.dBmx)
    TextView tvCastTitle;
    @BindView(R.id.dera)
    ImageView ivBack;
    @BindView(R.id.dArp)
    IconImageView ivRefresh;
    @BindView(R.id.dlVG)
    IconImageView ivCastLogo;
    @BindView(R.id.dhcT)
    TextView tv_no_device;
    @BindView(R.id.dcMb)
    TextView tvWifiAddress;

    /**
     * The adapter is changed only inside Util.runOnUI blocks or UI callbacks. myDevices is the
     * device last tapped in the list; startPlay, the notice methods, onClick reports and onDestroy
     * all read it.
     */
    private ArrayAdapter<ConnectableDevice> mDevicesAdapter;
    private ConnectableDevice myDevices;
    private String playUrl;
    private DiscoveryManager mDiscoveryManager;
    private PopupWindow popupWindow;
    /**
     * This handler is created with the activity, so runnable runs on the main thread and can touch
     * views. setCastBarStatus removes the previous runnable before building a new one, so only one
     * polling loop is posted at a time.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private static final String TAG = CastActivity.class.getSimpleName();
    private String movieId;
    private String movieName;
    /**
     * Set only in onActivityResult for request 256 when sharing was available. Once set, later
     * taps in the type-zero branch play directly instead of opening the lock dialog.
     */
    private boolean isHaveShare;
    private ShareOptionsPopup lockPopup;
    /**
     * showLockDialog checks both of these and returns if either is showing, so only one lock UI is
     * up at a time.
     */
    private VipPromoDialog unLockVideoDialog;



    /**
     * Discovery callbacks may arrive off the UI thread, so each one posts its adapter change
     * through Util.runOnUI.
     */
    private DiscoveryManagerListener discoveryManagerListener = new DiscoveryManagerListener() {
        @Override
        public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
            // The report is sent for every added device, including a repeat that only replaces an
            // existing entry.
            EventReporter.reportDeviceSearch("1", movieId, movieName, "1");
            Util.runOnUI(new Runnable() {

                @Override
                public void run() {
                    // Walks the current entries. On an exact match, the old entry is removed, the
                    // new device is appended, and run returns so no second copy is added.
                    // Otherwise the loop stops at the first entry whose display name sorts after
                    // the new one. Example: new "Bedroom" against existing "Kitchen" gives a
                    // negative compare, so the loop breaks and the device is appended below.
                    for (int i = 0; i < mDevicesAdapter.getCount(); i++) {
                        ConnectableDevice currentDevice = mDevicesAdapter.getItem(i);
                        String deviceName;
                        String currentDeviceName;
                        // The display name falls back to the model name when the friendly name is
                        // null. The match test below compares the raw friendly names with
                        // TextUtils.equals instead, which treats two nulls as equal.
                        deviceName = device.getFriendlyName();
                        if (deviceName == null) {
                            deviceName = device.getModelName();
                        }
                        currentDeviceName = currentDevice.getFriendlyName();
                        if (currentDeviceName == null) {
                            currentDeviceName = currentDevice
                                    .getModelName();
                        }

                        // the same device was found again: replace the old entry
                        if (currentDevice.getIpAddress().equals(device.getIpAddress())
                                && TextUtils.equals(currentDevice.getFriendlyName(), device.getFriendlyName())
                                && !manager.isServiceIntegrationEnabled()
                                && currentDevice.getServiceId().equals(device.getServiceId())) {
                            mDevicesAdapter.remove(currentDevice);
                            mDevicesAdapter.add(device);
                            return;
                        } else {
                            if (deviceName
                                    .compareToIgnoreCase(currentDeviceName) < 0) {
                                break;
                            }
                        }
                    }

                    // Reached after a break or after the whole list was scanned without a match.
                    // The empty-list message is hidden because the list now has at least one row.
                    mDevicesAdapter.add(device);
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.GONE);
                    }
                }

            });
        }

        @Override
        public void onDeviceRemoved(DiscoveryManager manager, final ConnectableDevice device) {
            Util.runOnUI(new Runnable() {

                @Override
                public void run() {
                    mDevicesAdapter.remove(device);
                }
            });
        }

        @Override
        public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
            Util.runOnUI(new Runnable() {

                @Override
                public void run() {
                    // Entries are the same device objects, so a redraw is enough for getView to
                    // show their new friendly names.
                    mDevicesAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
            Util.runOnUI(new Runnable() {

                @Override
                public void run() {
                    // A discovery failure drops every listed device and shows the empty message,
                    // whatever was found before.
                    mDevicesAdapter.clear();
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    /**
     * status 0 is the onCreate path, where the title comes from the device's current media info;
     * any other value (startPlay passes 1) shows movieName. Without a MediaControl the bar is
     * hidden, and any exception thrown while wiring also hides it.
     */
    private void setCastBarStatus(int status, ConnectableDevice mTv) {
        try {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // getCapability is called again at each step, so a null capability or a null inner
            // control both end in the else branch.
            if (mTv != null && mTv.getCapability(MediaControl.class) != null && mTv.getCapability(MediaControl.class).getMediaControl() != null) {
                ll_cast_bar.setVisibility(View.VISIBLE);
                final MediaControl mMediaControl = mTv.getCapability(MediaControl.class).getMediaControl();
                if (status == 0) {
                    iv_play.setMyImageDrawable(12);


                    // The title is filled asynchronously. On error nothing changes, so the
                    // previous text stays.
                    mTv.getCapability(MediaPlayer.class).getMediaPlayer().getMediaInfo(new MediaPlayer.MediaInfoListener() {
                        @Override
                        public void onSuccess(MediaInfo mediaInfo) {
                            tv_cast_m_title.setText(mediaInfo.getTitle());

                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                } else {
                    tv_cast_m_title.setText(movieName);
                }
                // Listeners are reassigned on every call and capture this call's mTv and
                // mMediaControl, so the controls always act on the device most recently passed in.
                iv_sound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EventReporter.reportCastAction("2", movieId, movieName, "1", "9", "", mTv.getFriendlyName(), "", playUrl, mTv.getConnectedServiceNames(), mTv.getModelName());
                        showChangeSoundPop(mTv, iv_sound);
                    }
                });
//播放的进度条
                seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Progress and max are in milliseconds, as set from getPosition and
                    // getDuration. Labels divide by 1000, so progress 125000 is shown through
                    // formatSecondsHms(125).
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            // Only user drags update the label here; the polling runnable writes
                            // both the bar and the label on its own ticks.
                            tv_pos_time.setText(TimeUtils.formatSecondsHms(progress / 1000));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        EventReporter.reportCastAction("2", movieId, movieName, "1", "8", "", mTv.getFriendlyName(), "", playUrl, mTv.getConnectedServiceNames(), mTv.getModelName());
                        // Seeks to the released position in ms. The result is ignored, and the
                        // next poll moves the bar to whatever position the device reports.
                        mMediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {

                            @Override
                            public void onError(ServiceCommandError error) {

                            }

                            @Override
                            public void onSuccess(Object object) {

                            }
                        });
                    }
                });
                //关闭推屏
                iv_cast_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EventReporter.reportCastAction("2", movieId, movieName, "1", "10", "", mTv.getFriendlyName(), "", playUrl, mTv.getConnectedServiceNames(), mTv.getModelName());
                        // Clearing the shared field means a later CastActivity's onCreate passes
                        // null and shows no bar.
                        StoragePaths.connectedDevice = null;
                        if (handler != null && runnable != null)
                            handler.removeCallbacks(runnable);
                        mMediaControl.stop(null);
                        ll_cast_bar.setVisibility(View.GONE);
                        ScreenWakeUtils.clearKeepScreenOn(CastActivity.this);
                    }
                });

                //播放之前的
                iv_backward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Max stays 0 until a getDuration poll succeeds, so skipping is refused
                        // with a toast until the length is known.
                        if (seek_bar.getMax()==0){
                            ToastUtils.showShortToast(StringDecoder.getInstance().getString(1266));
                            return;
                        }
                        EventReporter.reportCastAction("2", movieId, movieName, "1", "6", "", mTv.getFriendlyName(), "", playUrl, mTv.getConnectedServiceNames(), mTv.getModelName());

                        // Steps back 10 s from the bar's position: progress 45000 asks the device
                        // to seek to 35000.
                        mMediaControl.seek(seek_bar.getProgress() - 10 * 1000, new ResponseListener<Object>() {

                            @Override
                            public void onError(ServiceCommandError error) {

                            }

                            @Override
                            public void onSuccess(Object object) {


                            }
                        });
                    }
                });
//播放后面的
                iv_forward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (seek_bar.getMax()==0){
                            ToastUtils.showShortToast(StringDecoder.getInstance().getString(1266));
                            return;
                        }

                        EventReporter.reportCastAction("2", movieId, movieName, "1", "7", "", mTv.getFriendlyName(), "", playUrl, mTv.getConnectedServiceNames(), mTv.getModelName());

                        // Steps forward 10 s: progress 45000 asks for 55000. The value is not
                        // clamped to max here.
                        mMediaControl.seek(seek_bar.getProgress() + 10 * 1000, new ResponseListener<Object>() {

                            @Override
                            public void onError(ServiceCommandError error) {

                            }

                            @Override
                            public void onSuccess(Object object) {


                            }
                        });
                    }
                });
//播放和暂停
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads the device's real state before acting, so it stays
                        // correct after changes made on the device itself. The report is sent for
                        // any state, but only Playing and Paused lead to a command and an icon
                        // change.
                        mMediaControl.getPlayState(new MediaControl.PlayStateListener() {
                            @Override
                            public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {


                                EventReporter.reportCastAction("2", movieId, movieName, "1", "5", "", mTv.getFriendlyName(), "", playUrl, mTv.getConnectedServiceNames(), mTv.getModelName());


                                if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                                    mMediaControl.pause(null);
                                    iv_play.setMyImageDrawable(12);
                                } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                                    mMediaControl.play(null);
                                    iv_play.setMyImageDrawable(60);
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError error) {

                            }
                        });

                    }
                });
                // A one-off query sets the play icon as the bar opens; the subscription below then
                // keeps the icon in step with later state changes.
                mMediaControl.getPlayState(new MediaControl.PlayStateListener() {
                    @Override
                    public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                        if (playStateStatus == MediaControl.PlayStateStatus.Playing) {

                            iv_play.setMyImageDrawable(12);
                        } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                            iv_play.setMyImageDrawable(60);
                        }

                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
                mMediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
                    @Override
                    public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                        // Finished clears the bar the same way the close button does, but sends no
                        // stop command.
                        if (playStateStatus == MediaControl.PlayStateStatus.Finished) {
                            if (handler != null && runnable != null)
                                handler.removeCallbacks(runnable);
                            ll_cast_bar.setVisibility(View.GONE);
                            ScreenWakeUtils.clearKeepScreenOn(CastActivity.this);
                            StoragePaths.connectedDevice = null;
                        } else if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                            iv_play.setMyImageDrawable(12);
                        } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                            iv_play.setMyImageDrawable(60);
                        }

                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
                // Each tick asks for position and duration and reposts itself after 500 ms,
                // whether or not the callbacks succeed. The loop ends only through
                // removeCallbacks. Because max is set from the duration on every tick, the seek
                // buttons work only after one successful poll.
                runnable = new Runnable() {


                    @Override
                    public void run() {
                        mMediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long integer) {
                                seek_bar.setProgress(integer.intValue());//更新进度条
                                tv_pos_time.setText(TimeUtils.formatSecondsHms(integer.intValue() / 1000));
                            }

                            @Override
                            public void onError(ServiceCommandError error) {

                            }
                        });
                        mMediaControl.getDuration(new MediaControl.DurationListener() {
                            @Override
                            public void onSuccess(Long aLong) {
                                seek_bar.setMax(aLong.intValue());
                                tv_total_time.setText(TimeUtils.formatSecondsHms(aLong.intValue() / 1000));
                            }

                            @Override
                            public void onError(ServiceCommandError error) {

                            }
                        });
                        handler.postDelayed(this, 500);
                    }
                };
                // Posting without a delay runs the first tick on the next pass of the main loop.
                handler.post(runnable);

            } else {
                ll_cast_bar.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ll_cast_bar.setVisibility(View.GONE);
        }

    }


    /**
     * Shows the current network's SSID. An empty SSID gets a fixed text, and an SSID that contains
     * a certain decoded marker is replaced by NetworkUtils.getEmptyValue() before the prefix is
     * added.
     */
    private void checkWiFi() {
        String wifiAddressRaw = NetworkUtils.getWifiSsid();
        if (TextUtils.isEmpty(wifiAddressRaw)) {
            tvWifiAddress.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String val = wifiAddressRaw;
            if (wifiAddressRaw.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                val = NetworkUtils.getEmptyValue();
            }
            tvWifiAddress.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + val);
        }
    }

    /**
     * Rows show only the device's friendly name. Passing 0 as the resource is fine because getView
     * is overridden and inflates the row itself.
     */
    private class DeviceAdapter extends ArrayAdapter<ConnectableDevice> {
        private LayoutInflater inflater;

        public DeviceAdapter(Context context) {
            super(context, 0);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when the list has no recycled view to offer.
                convertView = inflater.inflate(R.layout.r0fade_magnify, null);
            }
            ConnectableDevice device = getItem(position);

            if (device == null) {
                return convertView;
            }
            TextView myImageDrawable = convertView.findViewById(R.id.dIAg);
            myImageDrawable.setText(device.getFriendlyName());
            return convertView;
        }
    }

    private void initView() {
        checkWiFi();
        mDevicesAdapter = new DeviceAdapter(this);
        mDeviceList.setAdapter(mDevicesAdapter);
        mDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // myDevices is set before the gate, so a later share result in onActivityResult
                // plays to this same device.
                myDevices = (ConnectableDevice) parent.getItemAtPosition(position);
                // The gate works like this: if any ad is enabled, play. Otherwise, if not type
                // zero, play while getRemainingCountB is below retryLimitA and open
                // SearchContainerActivity with 21 once it is not. For type zero, play only after a
                // share, and otherwise show the lock dialog with type "3".
                if (AdManager.getInstance().isAnyAdEnabled()) {
                    startPlay();
                } else if (!AdManager.getInstance().isTypeZero()) {

                    if (AdManager.getInstance().getRemainingCountB() < AdManager.getInstance().retryLimitA) {
                        startPlay();
                    } else {
                        SearchContainerActivity.startActivity(mContext, 21);
                    }
                } else if (AdManager.getInstance().isTypeZero()) {
                    if (isHaveShare) {
                        startPlay();
                    } else {
                        showLockDialog("3");
                    }
                }


            }
        });
        // The manager is set up and the listener added before start, so devices found right away
        // are not missed. Pairing is off, and service integration joins a device's several
        // services into one ConnectableDevice.
        mDiscoveryManager = DiscoveryManager.getInstance();
        // specify device types to register

        mDiscoveryManager.registerDefaultDeviceTypes();

        mDiscoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.OFF);

        // enable service integration
        mDiscoveryManager.setServiceIntegration(true);

        mDiscoveryManager.addListener(discoveryManagerListener);

        DiscoveryManager.getInstance().start();
        // Spins the refresh icon. When the animation ends, the empty message is set to match
        // whatever discovery has found by then.
        startRefresh();


    }

    /**
     * Returns early if the lock dialog or the share popup is already up. onVipSubmit does nothing;
     * onSubmit fetches share text asynchronously and builds the share popup from it.
     */
    private void showLockDialog(String type) {

        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (lockPopup != null && lockPopup.isShowing()) {
            return;
        }

        unLockVideoDialog = new VipPromoDialog(this, type, movieName, movieId, new VipPromoDialog.VipPromoListener() {
            @Override
            public void onVipSubmit() {


            }

            @Override
            public void onSubmit() {

                ShareUtils.fetchShareText(CastActivity.this, "m_lock", movieId, movieName, new ShareUtils.OnShareTextListener() {
                    @Override
                    public void onShareText(String shareText, String shareUrl) {
                        // The popup is stored in lockPopup so the guard at the top of this method
                        // can see it.
                        lockPopup = new ShareOptionsPopup(CastActivity.this, shareText, shareUrl);
                    }
                });


            }

        }, getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Only a cancel is reported, tagged with the same type the dialog was opened with.
                EventReporter.reportLockCancel(type, movieId, movieName, "3");
            }
        });
        unLockVideoDialog.show();
    }

    /**
     * Device fields default to empty strings when nothing is selected, so the report never
     * receives null for them. The error is sent as message:code.
     */
    private void noticeCastFail(ServiceCommandError error) {
        String mFriendlyName = "";
        String mConnectedServiceNames = "";
        String mModelName = "";
        if (myDevices != null) {
            mFriendlyName = myDevices.getFriendlyName();
            mConnectedServiceNames = myDevices.getConnectedServiceNames();
            mModelName = myDevices.getModelName();
        }
        EventReporter.reportCastAction("1", movieId, movieName, "1", "2", "2", mFriendlyName, error.getMessage() + ":" + error.getCode(), playUrl, mConnectedServiceNames, mModelName);


        // Service names are lowercased and compared with a decoded value. A match opens the
        // dedicated help dialog; any other device gets a plain toast.
        if (!TextUtils.isEmpty(mConnectedServiceNames) && TextUtils.equals(mConnectedServiceNames.toLowerCase(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            showFireTVFailDialog();
        } else {
            ToastUtils.showLongToast("play fail:" + error.getMessage());
        }
    }

    /**
     * Reports the same action as noticeCastFail but with "1" where the failure report has "2". It
     * also keeps the screen on, which the close button or a Finished state later clears.
     */
    private void noticeCastSuccess() {
        String mFriendlyName = "";
        String mConnectedServiceNames = "";
        String mModelName = "";
        if (myDevices != null) {
            mFriendlyName = myDevices.getFriendlyName();
            mConnectedServiceNames = myDevices.getConnectedServiceNames();
            mModelName = myDevices.getModelName();
        }
        EventReporter.reportCastAction("1", movieId, movieName, "1", "2", "1", mFriendlyName, "", playUrl, mConnectedServiceNames, mModelName);


        ToastUtils.showLongToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ScreenWakeUtils.keepScreenOn(CastActivity.this);
    }


    /**
     * Returns silently when the device has no VolumeControl. Any exception while building the
     * popup is caught and dropped.
     */
    private void showChangeSoundPop(ConnectableDevice mTv, View view) {
        try {
            if (mTv == null || mTv.getCapability(VolumeControl.class) == null) {
                return;
            }
            final VolumeControl mVolumeControl = mTv.getCapability(VolumeControl.class);
            View contentView = LayoutInflater.from(this).inflate(R.layout.e2innately_player, null);

            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The content is measured with UNSPECIFIED specs so its size is known before showing,
            // which lets it be placed above the anchor. showY is the anchor's top minus the popup
            // height minus 40.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int contentHeight = contentView.getMeasuredHeight();
            int contentWidth = contentView.getMeasuredWidth();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int showX;

            // In landscape, the popup's right edge sits 40 px left of the anchor's centre; in
            // portrait it is centred. Example: anchor x 500, width 60, content width 200 gives 430
            // in portrait and 290 in landscape.
            if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showX = location[0] + view.getWidth() / 2 - contentWidth - 40;
            } else {
                showX = location[0] + view.getWidth() / 2 - contentWidth / 2;
            }
            int showY = location[1] - contentHeight - 40;
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, showX, showY);

            IconImageView iv_sound = (IconImageView) contentView.findViewById(R.id.dNtF);
            iv_sound.setMyImageDrawable(363);

            SeekBar seekbar_sound = (SeekBar) contentView.findViewById(R.id.dhmr);
            seekbar_sound.setMax(100);

            // Device volume is a 0–1 float mapped onto a 0–100 bar: 0.35 becomes 35.
            mVolumeControl.getVolume(new VolumeControl.VolumeListener() {

                @Override
                public void onSuccess(Float object) {
                    seekbar_sound.setProgress((int) (object * 100));
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });

            // fromUser is not checked, so every change is sent back as progress/100. That includes
            // the setProgress from getVolume, which sends the same value back to the device.
            seekbar_sound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    mVolumeControl.setVolume((float) progress / 100, null);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Only refreshes the SSID label and redraws the rows; discovery is not restarted.
     */
    private void refresh() {
        checkWiFi();
        if (mDevicesAdapter != null) {
            mDevicesAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DiscoveryManager.init must run before initView, which calls getInstance. onDestroy calls
        // destroy, so each new instance of this page needs this init again.
        DiscoveryManager.init(this.getApplicationContext());
        mContext = this;

        playUrl = getIntent().getStringExtra(EXTRA_PLAY_URL);//获取播放地址
        movieId = getIntent().getStringExtra(EXTRA_MOVIE_ID);
        movieName = getIntent().getStringExtra(EXTRA_MOVIE_NAME);
        initView();
        // Runs after initView so the bar's views and fields are ready. It passes null when no cast
        // is active, which hides the bar.
        setCastBarStatus(0, StoragePaths.connectedDevice);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the polling loop and any other queued messages, so no tick touches views after
        // destroy.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        // An empty list at exit is reported as a search with no result. mDevicesAdapter is
        // non-null here because initView created it in onCreate.
        if (mDevicesAdapter.getCount() == 0) {
            EventReporter.reportDeviceSearch("2", movieId, movieName, "1");
        }

        // Only the device tapped on this page is disconnected; nothing is disconnected if no
        // device was tapped.
        if (myDevices != null) {
            myDevices.disconnect();
        }

        // The discovery singleton is stopped and destroyed, so discovery does not keep running
        // after the page closes.
        DiscoveryManager.getInstance().stop();

        DiscoveryManager.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void setViewText() {

        // Sets each icon and the page title from the numeric ids used by IconImageView and
        // StringDecoder.
        iv_sound.setMyImageDrawable(363);
        iv_backward.setMyImageDrawable(266);
        iv_play.setMyImageDrawable(60);
        iv_forward.setMyImageDrawable(190);
        iv_cast_close.setMyImageDrawable(166);
        ivCastLogo.setMyImageDrawable(376);
        ivRefresh.setMyImageDrawable(328);
        tv_title.setText(StringDecoder.getInstance().getString(977));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.h11loading_week;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request 256 is handled. Playback starts only if
            // ShareHandlerFactory.shareAvailable is true, and isHaveShare is set so later taps
            // skip the lock dialog.
            case 256:

                if (ShareHandlerFactory.shareAvailable) {
                    isHaveShare = true;
                    startPlay();
                }
                break;

        }
    }


    /**
     * Does nothing unless a device with a MediaPlayer is selected. Any exception is swallowed with
     * no feedback.
     */
    private void startPlay() {
        try {

            if (myDevices != null && myDevices.getCapability(MediaPlayer.class) != null) {

                // MediaInfo is built from the play url and a decoded MIME type, with movieName as
                // both title and description. playMedia is called with looping off.
                MediaInfo mediaInfo = new MediaInfo.Builder(playUrl, StringDecoder.decode(new byte[]{}, new byte[]{})).setTitle(movieName).setDescription(movieName).build();
                myDevices.getCapability(MediaPlayer.class).playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                    @Override
                    public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {

                        noticeCastSuccess();

                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                        // A launch error is not taken as final. If the device then reports any
                        // state other than Unknown or Idle, the cast counts as a success;
                        // otherwise the original error is reported.
                        if (myDevices != null && myDevices.getMediaControl() != null) {
                            myDevices.getMediaControl().getPlayState(new MediaControl.PlayStateListener() {
                                @Override
                                public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                                    if (playStateStatus != MediaControl.PlayStateStatus.Unknown && playStateStatus != MediaControl.PlayStateStatus.Idle) {
                                        noticeCastSuccess();

                                    } else {

                                        noticeCastFail(error);
                                    }
                                }

                                @Override
                                public void onError(ServiceCommandError stateError) {

                                    noticeCastFail(error);
                                }
                            });
                        } else {

                            noticeCastFail(error);
                        }


                    }
                });


                // The device is stored and the bar wired right after the request is sent, without
                // waiting for the launch callback, so the controls show while the launch is still
                // pending.
                StoragePaths.connectedDevice = myDevices;
                setCastBarStatus(1, myDevices);


            }

        } catch (Exception mE) {

        }

    }

    private void showFireTVFailDialog() {
        String c = StringDecoder.getInstance().getString(1075);
        String tips = StringDecoder.decode(new byte[]{}, new byte[]{});
        ConfirmDialog dialog = new ConfirmDialog(this, c, tips, "", new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        // setTipsText is called after show and adjustViews, replacing the plain tips given to the
        // constructor with text where three strings-table entries are highlighted in colour aIL
        // within the message.
        dialog.show();
        dialog.adjustViews();
        int aIL = getResources().getColor(R.color.aIL);
        String hightOne = StringDecoder.getInstance().getString(1033);
        SpannableString spanTips = SpanHighlighter.highlightTexts(aIL, hightOne, new String[]{StringDecoder.getInstance().getString(1054), StringDecoder.getInstance().getString(1072), StringDecoder.getInstance().getString(1071)});
        dialog.setTipsText(spanTips);
    }

    private void startRefresh() {
        // The interpolator is linear so the icon turns at a steady speed. When the animation ends,
        // only the empty message is updated; discovery keeps running.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.z18welcomed_cross);

        LinearInterpolator interpolator = new LinearInterpolator();
        operatingAnim.setInterpolator(interpolator);
        operatingAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mDevicesAdapter.getCount() > 0) {
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.GONE);
                    }

                } else {
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivRefresh.startAnimation(operatingAnim);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The volume popup's position was computed for the old configuration, so it is dismissed
        // rather than left in the wrong place.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }


    @OnClick({R.id.dera, R.id.dArp, R.id.dlVG})
    public void onClick(View view) {
        // Back closes the page. The refresh icon and the logo both report action "1" (with empty
        // device fields if nothing is selected), restart the spinner and redraw the list;
        // discovery itself is not restarted.
        switch (view.getId()) {
            case R.id.dera:
                finish();
                break;
            case R.id.dlVG:
            case R.id.dArp:
                String mFriendlyName = "";
                String mConnectedServiceNames = "";
                String mModelName = "";

                if (myDevices != null) {
                    mFriendlyName = myDevices.getFriendlyName();
                    mConnectedServiceNames = myDevices.getConnectedServiceNames();
                    mModelName = myDevices.getModelName();
                }
                EventReporter.reportCastAction("2", movieId, movieName, "1", "1", "", mFriendlyName, "", playUrl, mConnectedServiceNames, mModelName);

                startRefresh();
                refresh();
                break;
        }
    }
}
