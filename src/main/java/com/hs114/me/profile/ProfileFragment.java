/*
 * Runs the profile tab: it shows the stored login phone, opens the menu screens, and sends
 * logged-out users to login before voucher, collect or purse. On every resume it refreshes the
 * login text and asks the server for user info; ProfileInfoCallback then sets the avatar and
 * invite code and rewires the login area and the action bar. The package-private fields are state
 * shared with the listener classes and tasks. A picked or captured photo moves through
 * onActivityResult in this order: crop, decode, save, then AvatarUploadTask.
 */
package com.hs114.me.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs114.me.activity.AboutUsActivity;
import com.hs114.me.activity.CollectActivity;
import com.hs114.me.activity.FeedBackActivity;
import com.hs114.me.activity.HandBookActivity;
import com.hs114.me.activity.LoginActivity;
import com.hs114.me.activity.MyPurseActivity;
import com.hs114.me.activity.VoucherCouponsActivity;
import com.lannevio.hs114_p.HeadImagePaths;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.ShareActivity;
import com.lannevio.hs114_p.listener.BaseFragment;
import com.lannevio.hs114_p.util.AuthHelper;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StorageUtils;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.widget.MeItemView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint({ "SimpleDateFormat" })
public class ProfileFragment extends BaseFragment implements View.OnClickListener {
	private MeItemView voucherItem = null;
	private MeItemView collectItem = null;
	private MeItemView handbookItem = null;
	private MeItemView feedbackItem = null;
	private MeItemView aboutItem = null;
	private MeItemView cacheItem = null;
	private MeItemView couponItem = null;
	private MeItemView messageItem = null;
	private MeItemView purseItem = null;
	private MeItemView shareItem = null;

	LinearLayout loginLayout = null;
	ImageView avatarView = null;
	private TextView telText = null;
	TextView inviteCodeText = null;
	String photoPath;
	// Rewritten by ProfileInfoCallback after each user-info reply and read by
	// ProfileAccountListener to choose between the account center and the login screen.
	boolean hasInviteCode = false;
	// avatarFile and avatar are set together in the crop-result branch just before
	// AvatarUploadTask runs, and that task reads both.
	File avatarFile;
	Bitmap avatar;
	// Used as both the crop input and the crop output. This class assigns it only for request 3,
	// so a request 1 result relies on it already holding the image location.
	Uri cropUri;

	// Writes the bitmap as PNG under the given name in HeadImagePaths.headImageDir and returns
	// that File. Write errors are only printed, so the file returned may be missing or incomplete.
	public File saveBitmap(Bitmap mBitmap, String bitName) {
		File file;
		LogUtil.logError("保存图片");
		StorageUtils.ensureDir(HeadImagePaths.headImageDir);
		String fileName = bitName;
		file = new File(HeadImagePaths.headImageDir, fileName);

		try {
			FileOutputStream out = new FileOutputStream(file);
			mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			LogUtil.logError("已经保存");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	// Reads the stored phone on every call. The avatar view is enabled only here, so photo changes
	// become reachable once a phone is stored.
	public void refreshLoginState() {
		String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		if (tel.equals("")) {
			telText.setText("请登录");
		} else {
			telText.setText(tel);
			avatarView.setEnabled(true);
		}
	}

	// Every item sends its clicks to this fragment's onClick, which dispatches on the view id.
	public void initViews(View v) {
		voucherItem = (MeItemView) v.findViewById(R.id.profile_voucher);
		collectItem = (MeItemView) v.findViewById(R.id.profile_collect);
		handbookItem = (MeItemView) v.findViewById(R.id.profile_handbook);
		feedbackItem = (MeItemView) v.findViewById(R.id.profile_opinion);
		aboutItem = (MeItemView) v.findViewById(R.id.profile_about);
		cacheItem = (MeItemView) v.findViewById(R.id.profile_cache);
		couponItem = (MeItemView) v.findViewById(R.id.profile_coupon);
		messageItem = (MeItemView) v.findViewById(R.id.profile_message);
		purseItem = (MeItemView) v.findViewById(R.id.profile_purse);
		shareItem = (MeItemView) v.findViewById(R.id.profile_share);
		voucherItem.setOnClickListener(this);
		collectItem.setOnClickListener(this);
		handbookItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		cacheItem.setOnClickListener(this);
		messageItem.setOnClickListener(this);
		couponItem.setOnClickListener(this);
		purseItem.setOnClickListener(this);
		shareItem.setOnClickListener(this);

		voucherItem.setItemRes(R.string.profile_voucher, R.drawable.ic_profile_voucher);
		collectItem.setItemRes(R.string.profile_collect, R.drawable.ic_profile_collect);
		handbookItem.setItemRes(R.string.profile_handbook, R.drawable.ic_profile_handbook);
		feedbackItem.setItemRes(R.string.profile_opinion, R.drawable.ic_profile_opinion);
		aboutItem.setItemRes(R.string.profile_about, R.drawable.ic_profile_about);
		cacheItem.setItemRes(R.string.profile_cache, R.drawable.ic_profile_cache);
		couponItem.setItemRes(R.string.profile_coupon, R.drawable.ic_profile_cache);
		messageItem.setItemRes(R.string.profile_message, R.drawable.ic_profile_cache);
		purseItem.setItem("钱包", R.drawable.hs114_bb);
		shareItem.setItem("分享", R.drawable.ic_share);
	}

	// Sends the stored phone, which may be empty, with FunctionID 60008; ProfileInfoCallback
	// applies the reply to this fragment.
	public void requestUserInfo() {
		Bundle bun = new Bundle();
		bun.putCharSequence("FunctionID", "60008");
		bun.putCharSequence("LoginPhone", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
		activity.executeTask(new ProfileInfoCallback(this, bun, true, "http://203.0.113.10:8099/Users.aspx"));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This check runs before the RESULT_OK filter, so result code 8 from the account center
		// always refreshes the login text.
		if (requestCode == 110 && resultCode == 8) {
			refreshLoginState();
		}
		// Every other branch, including the super call, needs RESULT_OK; a cancelled screen
		// changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 3:
				// An album pick supplies the image URI, then falls through to the crop launch
				// shared with request 1.
				cropUri = data.getData();
				// falls through: the picked image is cropped like a captured one
			case 1:
				Intent intent = new Intent("com.android.camera.action.CROP");
				// 设置数据uri和类型为图片类型
				intent.setDataAndType(cropUri, "image/*");
				// 显示View为可裁剪的
				intent.putExtra("scale", true);
				// aspectX aspectY 是宽高的比例
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				// outputX,outputY 是剪裁图片的宽高
				intent.putExtra("outputX", 340);
				intent.putExtra("outputY", 340);
				// 设置裁剪图片的保存路径
				intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
				// 通知相册更新
				Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent1.setData(cropUri);
				activity.sendBroadcast(intent1);
				// The crop result comes back as request 2 and is written back to cropUri.
				startActivityForResult(intent, 2);
				break;
			case 2:
				try {
					// 将uri解析成输入流；
					avatar = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(cropUri));
					// The file is saved before the upload starts because AvatarUploadTask sends
					// avatarFile. A null bundle is passed because that task builds its own form.
					avatarFile = saveBitmap(avatar, "head.jpg");
					activity.executeTask(new AvatarUploadTask(this, null, "http://203.0.113.10:8099/UPdateImg.aspx"));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				break;
			case 4:
				DisplayUtils.showToast("登陆成功");
				// "headurl" comes from the login screen's result intent. Hiding the right actions
				// removes the register button after login.
				String str = (String) data.getCharSequenceExtra("headurl");
				ImageLoaderUtils.displayImage(avatarView, str);
				actionBar.hideRightActions();
				break;
			case 110:
				// A RESULT_OK from the account center, request 110, closes the host activity.
				activity.finish();
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		// The phone is read once per click. If it is empty, the login-gated items open
		// LoginActivity with request 4 instead.
		String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		switch (v.getId()) {
		// 优惠券
		case R.id.profile_voucher:
			if (tel.equals("")) {
				startActivityForResult(new Intent(activity, LoginActivity.class), 4);
			} else {
				startActivity(new Intent(activity, VoucherCouponsActivity.class));

			}
			break;
		// 收藏
		case R.id.profile_collect:
			if (tel.equals("")) {
				startActivityForResult(new Intent(activity, LoginActivity.class), 4);
			} else {
				startActivity(new Intent(activity, CollectActivity.class));
			}
			break;

		// 使用手册
		case R.id.profile_handbook:
			// Handbook, feedback, about and share open without a login check.
			startActivity(new Intent(activity, HandBookActivity.class));
			break;

		// 意见反馈
		case R.id.profile_opinion:
			startActivity(new Intent(activity, FeedBackActivity.class));
			break;

		// 关于我们
		case R.id.profile_about:
			startActivity(new Intent(activity, AboutUsActivity.class));
			break;

		case R.id.profile_cache:
			// The cache item opens the call-service dialog through AuthHelper instead of a screen.
			AuthHelper.showCallServiceDialog(activity, getFragmentManager());
			break;

		// 我的钱包
		case R.id.profile_purse:
			if (tel.equals("")) {
				startActivityForResult(new Intent(activity, LoginActivity.class), 4);
			} else {
				startActivityForResult(new Intent(activity, MyPurseActivity.class), 5);
			}
			break;

		// 分享APP
		case R.id.profile_share:
			startActivity(new Intent(activity, ShareActivity.class));
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_profile, container, false);
		actionBar = (ActionBar) v.findViewById(R.id.actionbar);
		actionBar.setTitle("我的");
		loginLayout = (LinearLayout) v.findViewById(R.id.toLoginLayout);
		telText = (TextView) v.findViewById(R.id.userTel);
		// The text here is still the layout's initial value, so this listener is attached only at
		// inflation. ProfileInfoCallback later replaces it with ProfileAccountListener.
		if (telText.getText().toString().trim().equals("请登录")) {
			loginLayout.setOnClickListener(new ProfileLoginListener(this));
		}
		// When logged in, all actions are hidden; otherwise a register action is shown, and
		// ProfileInfoCallback may change it again.
		if (!PreferencesHelper.getVarsPrefs().getString("correntUserTel", "").equals("")) {
			actionBar.hideAllActions();
		} else {
			actionBar.hideLeftActions();
			actionBar.setRightTextAction("注册", new ProfileRegListener(this));
		}
		inviteCodeText = (TextView) v.findViewById(R.id.inviteCode);
		// The invite code stays hidden until ProfileInfoCallback finds one.
		inviteCodeText.setVisibility(View.INVISIBLE);
		avatarView = (ImageView) v.findViewById(R.id.userAvatar);
		// Starts disabled, so the photo chooser cannot open until refreshLoginState finds a stored
		// phone.
		avatarView.setEnabled(false);
		avatarView.setOnClickListener(new ProfileAvatarListener(this));
		initViews(v);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The refresh runs before the request, so the stored phone shows at once while user info
		// loads.
		refreshLoginState();
		requestUserInfo();
	}

}
