/*
 * Loads a JSON asset file off the main thread and parses it with Gson into a given class, then
 * reports progress and the result through a Handler. The Handler shows toasts and passes the
 * parsed object to a listener. The flow is put, then readJson, then parseData, then a success
 * message, then listener.onSuccess. The fields set by put are read later by the loading thread.
 * The class also saves user login fields and Base64-encoded Serializable objects in
 * SharedPreferences, formats and parses dates, and builds date-only pickers.
 */
package com.briroren.suieya.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.module.AllCitysModule;
import com.briroren.suieya.base.module.MetroBean;
import com.briroren.suieya.base.module.ShangHaiModule;
import com.briroren.suieya.base.module.UserDataModule;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataUtil {
    /**
     * Public static tag used by most log calls in this class, including the static putUserData.
     */
    public static String TAG = "--DataUtil--";
    /**
     * The most recent loader thread; put checks whether it is still alive before starting another.
     */
    Thread thread;
    /**
     * mContext starts as the application's base context and is replaced by the context given to
     * put; it supplies both the assets and the toasts.
     */
    private Context mContext, mcontext;
    private String mFileName;
    private Class mClazz;
    /**
     * The last successfully parsed object; the handler passes it to the listener when it handles
     * the success message.
     */
    private Object mCityModule;
    private boolean isLoaded;
    private TimePickerView timePickerView;
    private String lasttime;


    /**
     * Message codes sent by readJson and parseData and handled by the switch in the constructor.
     */
    private final int MSG_LOAD_DATA = 1;
    private final int MSG_LOAD_SUCCESS = 2;
    private final int MSG_LOAD_FAILED = 3;
    private final int MSG_READ_Exception = 4;
    private Handler mHandler;
    /**
     * Optional; when null, a successful load only shows the toast.
     */
    private DisposeDataListener mListener;

    public DataUtil() {
        this.mContext = MyApplication.getInstance().getBaseContext();
        // The Handler is created in the constructor, so its messages are handled on the looper of
        // the thread that built this object, not on the loader thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LOAD_DATA:
                        Toast.makeText(mContext, "正在加载本地json数据", Toast.LENGTH_SHORT).show();
                        break;
                    case MSG_LOAD_SUCCESS:
                        Toast.makeText(mContext, "加载本地json数据成功", Toast.LENGTH_SHORT).show();
                        // Only the success message reaches the listener; on failure it is never
                        // called.
                        if (mListener != null) {
                            mListener.onSuccess(mCityModule);
                        }
                        break;
                    case MSG_LOAD_FAILED:
                        Toast.makeText(mContext, "加载本地json数据失败", Toast.LENGTH_SHORT).show();
                        break;

                    case MSG_READ_Exception:
                        Toast.makeText(mContext, "读取数据json失败", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        };
    }

    private static volatile DataUtil instance;
    private List<ShangHaiModule.DataBean.AreasBean> shanghaiAreas;
    private List<AllCitysModule.DataBean.AreasBean> areas;
    private List<MetroBean> metroBeanList;
    private List<String> names;
    private List<List<String>> nestedNames;
    private List<List<List<String>>> deepNames;

    private AllCitysModule allCitysModule;

    /**
     * A call starts a new background thread unless an earlier one is still running; then run()
     * is invoked directly, so readJson runs on the calling thread.
     */
    public void put(Context context, String fileName, Class clazz, DisposeDataListener listener) {
        // These fields are read later by readJson on the loader thread, so a second put before the
        // first load finishes changes the file, class and listener that load uses.
        mContext = context;
        mFileName = fileName;
        mClazz = clazz;
        mListener = listener;
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    readJson();
                }
            });
            thread.start();
        } else {
            thread.run();
        }

    }

    public List<String> getList() {
        return null;
    }

    /**
     * 保存用户信息到 SharedPreferences
     */
    public static void putUserData(UserDataModule userData) {

        // The same "user_data" preferences file is read back by getuserId.
        SharedPreferences a = MyApplication.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = a.edit();
        Log.e(TAG, "putUserData:userData " + userData);
        // Zero isPerfect and null strings are skipped, so these keys keep their earlier values.
        // Saving a module with only a token set, for example, changes the token and leaves
        // userName, phone and the rest as they were.
        if (userData.getIsPerfect() != 0) {
            edit.putInt("isPerfect", userData.getIsPerfect());
        }
        if (userData.getUserName() != null) {
            edit.putString("userName", userData.getUserName());
        }
        if (userData.getTargetId() != null) {
            edit.putString("targetId", userData.getTargetId());
        }
        if (userData.getRongToken() != null) {
            edit.putString("rongToken", userData.getRongToken());
        }

        if (userData.getToken() != null) {
            edit.putString("token", userData.getToken());
        }
        if (userData.getHeadUrl() != null) {
            edit.putString("userHead", userData.getHeadUrl());
        }
        if (userData.getUserId() != null) {
            edit.putString("userId", userData.getUserId());
        }
        if (userData.getPhone() != null) {
            edit.putString("phone", userData.getPhone());
        }
        // Numeric fields are written every time, so a zero here does overwrite an earlier value.
        edit.putFloat("money", userData.getMoney());
        edit.putInt("isDoctor", userData.getIsDoctor());
        edit.putInt("isDoctorAgain", userData.getIsDoctorAgain());
        edit.putInt("isPharmacyAgain", userData.getIsPharmacyAgain());
        edit.putInt("isPharmacy", userData.getIsPharmacy());
        edit.putInt("currentIdentity", userData.getCurrentIdentity());
        edit.putInt("vip", userData.getVip());
        if (userData.getAlipayUser_id() != null) {
            edit.putString("alipayUser_id", userData.getAlipayUser_id());
        }
        // These flags are set on every save, whatever the contents of the module.
        edit.putInt("isFirst", 2);
        edit.putBoolean("isLogin", true);
        edit.putBoolean("autoLogon", true);
        edit.putBoolean("remember_password", true);
        // commit writes synchronously, so the data is stored before the logging below runs.
        edit.commit();
        Log.e(TAG, "putUserData: 用户数据保存成功");
        Log.e(TAG, "putUserData , userId :" + userData.getUserId());
        Log.e(TAG, "putUserData:money: " + userData.getMoney());
        Log.e(TAG, "putUserData:phone: " + userData.getPhone());
        Log.e(TAG, "putUserData:targetId: " + userData.getTargetId());
        Log.e(TAG, "putUserData:rongToken: " + (userData.getRongToken() != null ? "***" : null));
    }

    /**
     * Returns null if putUserData has never stored a userId.
     */
    public String getuserId() {
        return MyApplication.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("userId", null);
    }


    /**
     * Reads the asset named by mFileName line by line. It then hands the text, even if empty or
     * partial, to parseData with mClazz. After a read failure parseData gets an empty or truncated
     * string, which normally adds a load-failed message to the read-exception one.
     */
    public void readJson() {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(mFileName)));
            // Sent only after the asset has opened, so a missing file produces the read-exception
            // message without the loading one.
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            String line;
            // readLine drops line terminators, so the lines are joined with no separator between
            // them.
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_READ_Exception);
        }

        parseData(builder.toString(), mClazz);
    }

    /**
     * Serializes obj with Java serialization, Base64-encodes the bytes and stores the string in a
     * preferences file named object_name, under the key object_name. A non-Serializable object
     * throws before anything is written; an IOException is only printed, and nothing is stored.
     */
    public void putBean(String object_name, Object obj) {
        if (!(obj instanceof Serializable)) {
            Log.e("存放实体类以及任意类型", "putBean: the obj must implement Serializble");
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
        try {
            //序列化
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            new ObjectOutputStream(baos).writeObject(obj);
            String base64String = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            MyApplication.getInstance().getSharedPreferences(object_name, Context.MODE_PRIVATE)
                    .edit().putString(object_name, base64String).commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses putBean. It returns null when nothing is stored under object_name, and also when
     * any exception occurs while decoding or deserializing.
     */
    public Object getBean(String object_name) {
        Object object = null;
        try {
            String base64String = MyApplication.getInstance().getSharedPreferences(object_name, Context.MODE_PRIVATE)
                    .getString(object_name, "");
            // The empty default passed to getString marks a missing entry.
            if (base64String.equals(""))
                return null;

            byte[] base64Bytes = Base64.decode(base64String.getBytes(), Base64.NO_PADDING);
//字节数组输入流从内存中的字节数组读取数据
            ByteArrayInputStream bis = new ByteArrayInputStream(base64Bytes);
//反序列化与序列化式对应的
            ObjectInputStream ois = new ObjectInputStream(bis);
//返回反序列化的对象
            object = ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * type chooses the pattern: 0 gives date and time with seconds, 1 date and hour, 2 date only,
     * 3 hours and minutes, 4 time with seconds. For example, type 3 for a time of 9:05 in the
     * morning gives "09:05".
     */
    public static String getTime(Date date, int type) {//可根据需要自行截取数据显示
        SimpleDateFormat format;
        switch (type) {
            case 0:
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case 1:
                format = new SimpleDateFormat("yyyy-MM-dd HH");
                break;
            case 2:
                format = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 3:
                format = new SimpleDateFormat("HH:mm");
                break;
            case 4:
                format = new SimpleDateFormat("HH:mm:ss");
                break;
            default:
                format = null;
                break;

        }
        return format.format(date);
    }

    /**
     * Returns the parsed object, or null when Gson throws or yields null. Only a non-null result
     * is stored and reported as a success.
     */
    public Object parseData(String result, Class mClazz) {
        Log.e("开始时间", "parseData: " + result);
        Log.e("开始时间", "parseData: " + mClazz);

        Object obj = null;
        try {
            Gson gson = new Gson();
            // For an empty string Gson returns null rather than throwing, so an empty read ends in
            // the failure branch below.
            obj = gson.fromJson(result, mClazz);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("parseData: ", "解析异常");
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }

        if (obj == null) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } else {
            // Stored before the success message is sent, so the handler sees it when it
            // processes that message.
            mCityModule = obj;
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
        Log.e("结束时间", "parseData: ");
        return obj;
    }

    /**
     * Builds a picker that shows only year, month and day, starting on today's date. The earliest
     * selectable date is 1900-01-01, or date when it is non-null. Each call replaces
     * timePickerView. A chosen date is written into the clicked view as yyyy-MM-dd.
     */
    public TimePickerView initTimePicker(Context contenxt, Date date) {
        //Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January.
        startDate.set(1900, 0, 1);
        if (date != null) {
            startDate.setTime(date);
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 28);

        timePickerView = new TimePickerBuilder(contenxt, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The view handed to the callback must be a TextView, or this cast throws
                // ClassCastException.
                TextView textView = (TextView) v;
                textView.setText(DataUtil.this.getTime02(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)//是否只显示中间的label文字，false则每一item都有label
                .setDividerColor(Color.DKGRAY)
                .setTitleSize(21)
                .setTextColorCenter(0xff4e8cf9)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xf155ff) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        return timePickerView;
    }


    /**
     * Same date-only picker as initTimePicker, starting on the current date, but with no
     * selectable range set and with a content text size and button colors instead.
     */
    public TimePickerView initTimePicker002(Context contenxt) {//初始化时间为当前时间
        //Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 28);
        Log.e(TAG, "initTimePicker002:context " + contenxt);
        timePickerView = new TimePickerBuilder(contenxt, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView textView = (TextView) v;
                textView.setText(DataUtil.this.getTime02(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)//是否只显示中间的label文字，false则每一item都有label
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setTextColorCenter(0xff4e8cf9)
                .setDate(selectedDate)
                .setBackgroundId(0xf155ff) //设置外部遮罩颜色
                .setSubmitColor(R.color.colorPrimary)
                .setCancelColor(R.color.colorPrimary)
                .build();
        return timePickerView;
    }

    /**
     * 将String 改为Date类型
     *
     * @param text
     * @param dateformat
     * @return
     * @throws java.text.ParseException
     */
    public static Date stringToDate(String text, String dateformat) throws ParseException {
        // A null or empty format falls back to yyyy-MM-dd, so plain date text parses without a
        // format being given.
        String defformat = (dateformat == null || dateformat.isEmpty()) ? "yyyy-MM-dd" : dateformat;
        SimpleDateFormat sdf = new SimpleDateFormat(defformat);
        // A string that does not match the format throws ParseException to the caller.
        return sdf.parse(text);
    }

    /**
     * 返回 年-月-日 时：分
     *
     * @param date
     * @return
     */
    public String getTime(Date date) {
        // Each getTime variant creates a new SimpleDateFormat per call, so no formatter instance
        // is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * 获取年月日
     *
     * @param date
     * @return
     */
    public String getTime02(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 获取时分
     *
     * @param date
     * @return
     */
    public String getTime03(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }
}
