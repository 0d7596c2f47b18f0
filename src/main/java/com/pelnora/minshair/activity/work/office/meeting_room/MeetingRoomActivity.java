/*
 * Lets a user browse meeting rooms, see a room's booked time slots, book a slot and cancel their
 * own booking, and lets admins add, edit and delete rooms. The room list and a detail panel share
 * one layout and swap visibility on a room tap and on back. Each list is kept twice, as typed
 * entities for its adapter and as the raw JSON array that ids are read from by position, and
 * loadRooms and loadTimes replace both copies together. Every change request goes through action
 * together with the Runnable that reloads the affected list.
 */
package com.pelnora.minshair.activity.work.office.meeting_room;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.MeetingRoomAdapter;
import com.pelnora.minshair.adapter.MettingRoomTimeAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.MeetingRoomEntity;
import com.pelnora.minshair.entity.MettingRoomTimeEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 会议室：会议室列表；点进一间看已预定的时段并预定，点时段看预定详情、取消自己的预定；
 * 管理员添加、修改（长按）、删除会议室
 */
public class MeetingRoomActivity extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.lv_room)
    ListView lvRoom;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_room_info)
    TextView tvRoomInfo;
    @Bind(R.id.rv_time)
    RecyclerView rvTime;
    @Bind(R.id.et_theme)
    EditText etTheme;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_begin)
    TextView tvBegin;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_book)
    TextView tvBook;
    /**
     * Read once in onCreate from stored preferences. The value "1" means admin, and it gates the
     * add button, the long-press menu and the add path in onClick.
     */
    private boolean isAdmin;
    private List<MeetingRoomEntity> mRooms = new ArrayList<>();
    /**
     * Parallel to mRooms: index i in both is the same room, which lets the click handlers read the
     * id by position. Both must be refilled together.
     */
    private JSONArray mRoomsRaw = new JSONArray();
    private MeetingRoomAdapter mRoomAdapter;
    private List<MettingRoomTimeEntity> mTimes = new ArrayList<>();
    private JSONArray mTimesRaw = new JSONArray();
    private MettingRoomTimeAdapter mTimeAdapter;
    /**
     * Id of the room whose detail panel is open. It is set on a room tap and read by loadTimes and
     * book.
     */
    private String mRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room);
        ButterKnife.bind(this);
        tvTitle.setText("会议室");
        // Non-admins get an empty right-hand label, but the view is still clickable, so onClick
        // checks isAdmin again.
        isAdmin = "1".equals(SharedPutils.getPreferences(context).getIs_admin());
        tvRight.setText(isAdmin ? "添加" : "");
        mRoomAdapter = new MeetingRoomAdapter(context, mRooms);
        lvRoom.setAdapter(mRoomAdapter);
        lvRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MeetingRoomEntity room = mRooms.get(position);
                // Taken from the raw JSON at the same position as the tapped entity. It must be
                // stored before loadTimes runs below, because that request reads mRoomId.
                mRoomId = mRoomsRaw.getJSONObject(position).getString("id");
                tvRoomInfo.setText(room.getRoom_name() + "  " + room.getRoom_address() + "  " + room.getHold_number() + "人");
                lvRoom.setVisibility(View.GONE);
                llDetail.setVisibility(View.VISIBLE);
                loadTimes.run();
            }
        });
        lvRoom.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves a non-admin's long press unhandled. Returning true below
                // consumes it, so no ordinary item click follows.
                if (!isAdmin) {
                    return false;
                }
                final JSONObject room = mRoomsRaw.getJSONObject(position);
                // Choice 0 opens the edit form for this room. Choice 1 deletes the room by its id
                // and passes loadRooms to reload the list.
                pick(room.getString("room_name"), new String[]{"修改", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            editRoom(room);
                        } else {
                            action(CommonConstants.DEL_METTING_ROOM, params("room_id", room.getString("id")), loadRooms);
                        }
                    }
                });
                return true;
            }
        });
        mTimeAdapter = new MettingRoomTimeAdapter(context, mTimes);
        // A tapped slot opens its booking detail, using the id read from the raw slot array at
        // that index.
        mTimeAdapter.setOnItemClickListener(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(int pi) {
                showBooking(mTimesRaw.getJSONObject(pi).getString("id"));
            }
        });
        rvTime.setLayoutManager(new LinearLayoutManager(context));
        rvTime.setAdapter(mTimeAdapter);
        loadRooms.run();
    }

    /**
     * Fetches the room list and replaces both copies. It also serves as the reload step passed to
     * action after a room is added, edited or deleted.
     */
    private final Runnable loadRooms = new Runnable() {
        @Override
        public void run() {
            request(false, CommonConstants.METTING_ROOM_LIST, params(), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    // result is parsed as a JSON array. The raw array is kept for ids, and its
                    // entity conversion refills the adapter's list.
                    mRoomsRaw = JSON.parseArray(result);
                    mRooms.clear();
                    mRooms.addAll(mRoomsRaw.toJavaList(MeetingRoomEntity.class));
                    mRoomAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * Fetches the booked slots for mRoomId, so a room must have been chosen first.
     */
    private final Runnable loadTimes = new Runnable() {
        @Override
        public void run() {
            request(false, CommonConstants.METTING_ROOM_DETIAL, params("room_id", mRoomId), new OnResult() {
                @Override
                public void onResult(String result, String message) {
                    mTimesRaw = JSON.parseArray(result);
                    mTimes.clear();
                    mTimes.addAll(mTimesRaw.toJavaList(MettingRoomTimeEntity.class));
                    mTimeAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * 一条预定的详情，自己的预定可以取消
     */
    private void showBooking(final String orderId) {
        request(false, CommonConstants.BOOK_METTING_ROOM_INFO, params("id", orderId), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                JSONObject json = JSONObject.parseObject(result);
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(json.getString("theme"))
                        .setMessage(json.getString("name") + "预订\n" + json.getString("date") + " "
                                + json.getString("begin_time") + "~" + json.getString("end_time"))
                        .setNegativeButton("关闭", null);
                // The cancel button is added only when the booking's user_id equals the current
                // user id. With a null mUserID, the dialog offers only the close button.
                if (mUserID != null && mUserID.equals(json.getString("user_id"))) {
                    builder.setPositiveButton("取消预定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancels by the booking id, then reloads the open room's slots.
                            action(CommonConstants.CANCEL_BOOK_METTING_ROOM, params("id", orderId), loadTimes);
                        }
                    });
                }
                builder.show();
            }
        });
    }

    private void book() {
        // The theme is trimmed, so a theme of spaces counts as empty. The date and time texts are
        // checked as they are shown.
        String theme = etTheme.getText().toString().trim();
        if (TextUtils.isEmpty(theme) || TextUtils.isEmpty(tvDate.getText()) || TextUtils.isEmpty(tvBegin.getText())
                || TextUtils.isEmpty(tvEnd.getText())) {
            ToastUtil.showToast(context, "请填写会议主题、日期和时间", Toast.LENGTH_SHORT);
            return;
        }
        action(CommonConstants.BOOK_METTING_ROOM, params("room_id", mRoomId, "theme", theme, "date",
                tvDate.getText().toString(), "begin_time", tvBegin.getText().toString(), "end_time",
                tvEnd.getText().toString()), new Runnable() {
            @Override
            public void run() {
                etTheme.setText("");
                loadTimes.run();
            }
        });
    }

    /**
     * 添加（room 为 null）或修改会议室：名称、地点、容纳人数
     */
    private void editRoom(final JSONObject room) {
        // Builds a three-field form in code. With a room, the fields are prefilled from its JSON
        // and the form submits an edit keyed by its id. With null, the fields start blank and the
        // form submits a create. Both paths pass loadRooms as the reload step.
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText etName = new EditText(context);
        final EditText etAddress = new EditText(context);
        final EditText etNumber = new EditText(context);
        etName.setHint("名称");
        etAddress.setHint("地点");
        etNumber.setHint("容纳人数");
        // Number keyboard for the capacity. The value is still sent as a string and may be empty.
        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (room != null) {
            etName.setText(room.getString("room_name"));
            etAddress.setText(room.getString("room_address"));
            etNumber.setText(room.getString("hold_number"));
        }
        form.addView(etName);
        form.addView(etAddress);
        form.addView(etNumber);
        new AlertDialog.Builder(context).setTitle(room == null ? "添加会议室" : "修改会议室").setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = etName.getText().toString().trim();
                        // Only the name is required. An empty address or capacity is sent as an
                        // empty string.
                        if (name.length() == 0) {
                            ToastUtil.showToast(context, "请输入会议室名称", Toast.LENGTH_SHORT);
                            return;
                        }
                        String address = etAddress.getText().toString().trim();
                        String number = etNumber.getText().toString().trim();
                        if (room == null) {
                            action(CommonConstants.CREATE_METTING_ROOM, params("room_name", name, "room_address", address,
                                    "hold_number", number), loadRooms);
                        } else {
                            action(CommonConstants.EDIT_METTING_ROOM, params("room_id", room.getString("id"), "room_name",
                                    name, "room_address", address, "hold_number", number), loadRooms);
                        }
                    }
                }).show();
    }

    /**
     * Opens a 24-hour picker that starts at 09:00 and writes the chosen time into the tapped view.
     */
    private void pickTime(final TextView tv) {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // %02d zero-pads both parts, so hour 9 and minute 5 become "09:05".
                tv.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
            }
        }, 9, 0, true).show();
    }

    /**
     * Back first closes the detail panel and returns to the room list; only from the list does it
     * leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (llDetail.getVisibility() == View.VISIBLE) {
            llDetail.setVisibility(View.GONE);
            lvRoom.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_date, R.id.tv_begin, R.id.tv_end, R.id.tv_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Routing through onBackPressed makes the header back button also step from the
                // detail panel to the list first.
                onBackPressed();
                break;
            case R.id.tv_right:
                if (isAdmin) {
                    // Checked again because tv_right stays clickable for every user.
                    editRoom(null);
                }
                break;
            case R.id.tv_date:
                pickDate(tvDate);
                break;
            case R.id.tv_begin:
            // Begin and end share one picker, which writes into whichever of the two views was
            // tapped.
            case R.id.tv_end:
                pickTime((TextView) view);
                break;
            case R.id.tv_book:
                book();
                break;
        }
    }
}
