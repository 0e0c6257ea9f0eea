/*
 * Builds the "mine" profile screen: it shows the signed-in user's name, counts of state records
 * and moods, and sorts each state record's icon into one of five time-of-day rows. Login,
 * registration, logout and account deletion all go through the static RxConstants.loginId, where
 * zero means nobody is signed in. The login dialog and the click handler change that value and
 * then rely on init() to re-read the database and redraw. Privacy and agreement links open
 * WebActivity with a URL from the JSON cached in SPUtils under "result", and fall back to a local
 * text dialog when that JSON is missing or unusable.
 */
package com.google.sx.tool10.uiview;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.sx.tool10.R;
import com.google.sx.tool10.base.BasicActivity;
import com.google.sx.tool10.model.MoodBean;
import com.google.sx.tool10.model.StateRecord;
import com.google.sx.tool10.model.UserBean;
import com.google.sx.tool10.model.kJBean;
import com.google.sx.tool10.tools.DateUtil;
import com.google.sx.tool10.tools.RxConstants;
import com.google.sx.tool10.tools.RxToast;
import com.google.sx.tool10.tools.Xutils;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;

import db.DbHelper;
import dialogcallback.DialogDismissListener;
import dialogcallback.DialogViewHandler;
import dialogs.DialogHolder;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_mine)
public class MineActivity extends BasicActivity {

    /**
     * Shows the user name when signed in; when signed out it is enabled and acts as the button
     * that opens the login dialog.
     */
    @ViewInject(R.id.tv_username)
    private TextView tv_username;

    /**
     * 晨间记录布局
     */
    @ViewInject(R.id.ll1)
    private LinearLayout morningLayout;

    /**
     * 正午记录布局
     */
    @ViewInject(R.id.ll2)
    private LinearLayout noonLayout;

    /**
     * 午后记录布局
     */
    @ViewInject(R.id.ll3)
    private LinearLayout afternoonLayout;

    /**
     * 傍晚记录布局
     */
    @ViewInject(R.id.ll4)
    private LinearLayout eveningLayout;

    /**
     * 夜晚记录布局
     */
    @ViewInject(R.id.ll5)
    private LinearLayout nightLayout;

    /**
     * 状态记录数量
     */
    @ViewInject(R.id.tv_record_amount)
    private TextView tv_record_amount;

    /**
     * 心情数量
     */
    @ViewInject(R.id.tv_mood_amount)
    private TextView tv_mood_amount;


    /**
     * Signed-in user loaded in init(); it stays unset until init() runs with a non-zero loginId,
     * and the account-deletion confirm reads its id.
     */
    private UserBean userBean;

    @Event(value = {R.id.tv_username, R.id.txt_about, R.id.tv_ys, R.id.tv_logout, R.id.tv_zhuxiao})
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_username:
                // Only reachable while signed out, because init() disables tv_username once a user
                // is loaded.
                showLogin();
                break;
            case R.id.tv_ys:
                //隐私政策
                String result = SPUtils.getInstance(Xutils.SP).getString("result", "");
                // Nothing cached yet, so the built-in agreement text is shown instead of a web
                // page.
                if(TextUtils.isEmpty(result)){
                    showFankui(1);
                }else{
                    // Any failure while parsing the cached JSON or building the intent ends in the
                    // same local dialog, so a malformed cache never leaves the tap without a
                    // result.
                    try {
                        kJBean bean = new Gson().fromJson(result, kJBean.class);
                        Intent intent = new Intent(context, WebActivity.class);
                        // WebActivity reads the page link from the "kj" extra; the privacy link
                        // here uses getKj().
                        intent.putExtra("kj", bean.getKj());
                        context.startActivity(intent);
                    }catch (Exception e){
                        showFankui(1);
                    }
                }
                break;
            case R.id.tv_logout:
                //退出
                if (RxConstants.loginId == 0) {
                    // A loginId of zero means nobody is signed in, so there is nothing to log out
                    // of and no dialog is built.
                    RxToast.warn(getString(R.string.have_to_login), true);
                    return;
                }
                MessageDialog.build()
                        .setStyle(MaterialStyle.style()).setTheme(DialogX.THEME.LIGHT)
                        .setTitle(getString(R.string.logout))
                        .setMessage(getString(R.string.logout_notice))
                        .setOkButton(getString(R.string.confirm), new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                // Clearing the shared loginId logs the user out for every screen
                                // that checks it; userBean is not cleared here, and init() reloads
                                // it only on the next sign-in.
                                RxConstants.loginId = 0L;
                                tv_username.setText(getString(R.string.login));
                                // Re-enabling the name view makes it work as the login button
                                // again, which reverses what init() did.
                                tv_username.setEnabled(true);
                                // Returning false lets DialogX close the dialog after the click;
                                // true would keep it open.
                                return false;
                            }
                        })
                        .setCancelButton(getString(R.string.cancel), new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                return false;
                            }
                        })
                        .show();
                break;
            case R.id.tv_zhuxiao:
                //注销
                if (RxConstants.loginId == 0) {
                    RxToast.warn(getString(R.string.have_to_login), true);
                    return;
                }
                MessageDialog.build()
                        .setStyle(MaterialStyle.style()).setTheme(DialogX.THEME.LIGHT)
                        .setTitle(getString(R.string.zhuxiao))
                        .setMessage(getString(R.string.zhuxiao_notice))
                        .setOkButton(getString(R.string.confirm), new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                // Deletes only the UserBean row whose id matches the loaded user,
                                // with the id passed as the string for the single "?" placeholder;
                                // records and moods in other tables are left alone.
                                DbHelper.deleteAll(UserBean.class, "id = ?", userBean.getId() + "");
                                // After the row is gone, the same reset as logout follows, so the
                                // UI returns to its signed-out state.
                                RxConstants.loginId = 0L;
                                tv_username.setText(getString(R.string.login));
                                tv_username.setEnabled(true);
                                return false;
                            }
                        })
                        .setCancelButton(getString(R.string.cancel), new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                return false;
                            }
                        })
                        .show();
                break;
        }

    }

    /**
     * Opens the shared feedback dialog layout in one of two modes: type 0 is an editable
     * suggestion box with a visible submit button, and type 1 fills the box with the built-in
     * agreement text. Every call site in this activity passes 1.
     */
    private void showFankui(int type) {
        DialogHolder.show(new DialogViewHandler<DialogHolder>(R.layout.dialog_feedback) {
            @Override
            public void bindView(DialogHolder holder, View v) {
                // The views are looked up in the dialog's own view v, not the activity, because
                // they belong to dialog_feedback.
                TextView title_feedback = v.findViewById(R.id.tv_title);
                EditText edit_content = v.findViewById(R.id.edit_content);
                TextView btn_submit = v.findViewById(R.id.tv_ok);
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon only dismisses this holder, so no input is kept between
                        // openings.
                        holder.dismiss();
                    }
                });
                // No case matches a type other than 0 or 1, so the dialog keeps the layout's
                // defaults for title, text and button.
                switch (type){
                    case 0:
                        //提交我们的建议
                        title_feedback.setText(getString(R.string.title_feedback));
                        // Both focus flags are needed for a tap to put the cursor in the box and
                        // raise the keyboard in suggestion mode.
                        edit_content.setFocusable(true);
                        edit_content.setFocusableInTouchMode(true);
                        btn_submit.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        //关于我们
                        title_feedback.setText(getString(R.string.guanyu));
                        // This text is the offline fallback for both the privacy and agreement
                        // links, and it is used whenever the cached JSON is empty or fails to
                        // parse.
                        edit_content.setText("\n\nDEMO用户隐私协议说明\n" +
                                "在此特别提醒您（用户）在使用APP功能之前，请认真阅读本《用户协议》（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。您的登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。本协议约定示例科技有限公司（以下简称“示例科技”）与用户之间关于“DEMO”软件服务（以下简称“服务”）的权利义务。" +
                                "“用户”是指登录、使用本服务的个人。本协议可由示例科技随时更新，更新后的协议条款一旦公布即代替原来的协议条款，恕不再另行通知，用户可在本APP中查阅最新版协议条款。在修改协议条款后，如果用户不接受修改后的条款，请立即停止使用示例科技提供的服务，用户继续使用服务将被视为接受修改后的协议。\n" +
                                "一、账号登录\n" +
                                " 1、用户在使用本服务前需要登录“DEMO”账号。“DEMO”账号应当使用规定的账号进行登录，请用户使用系统新增的账号进行登录使用该系统。服务可以根据用户需求或产品需要对账号绑定的方式进行变更，而无须事先通知用户。\n" +
                                " 2、“DEMO”系基于“DEMO”的APP产品，用户登录时应当授权DEMO及使用其个人信息方可成功使用“DEMO”账号。故用户完成登录即表明用户同意服务提取、公开及使用用户的昵称或头像等基本信息。\n" +
                                " 3、在用户登录及使用本服务时，DEMO需要使用用户手机摄像头进行连接设备，以确保用户能实时的使用APP的服务。\n" +
                                " 4、在用户使用本服务时，DEMO需要能获取用户手机内的图片，等内容，以便用户可以记录图片，或为用户提供更好的体验。DEMO搜集的信息包括但不限于图片，文件；DEMO同意对这些信息的使用将受限于第二条用户个人隐私信息保护的约束。\n" +
                                "二、用户个人隐私信息保护\n" +
                                " 1、如果DEMO发现或收到他人举报或投诉用户违反本协议约定的，DEMO有权不经通知随时对相关内容，包括但不限于用户资料、发帖记录进行审查、删除，并视情节轻重对违规账号处以包括但不限于警告、账号封禁 、设备封禁 、功能封禁的处罚，且通知用户处理结果。\n" +
                                " 2、因违反用户协议被封禁的用户，可以自行与DEMO联系。其中，被实施功能封禁的用户会在封禁期届满后自动恢复被封禁功能。被封禁用户可提交申诉，DEMO将对申诉进行审查，并自行合理判断决定是否变更处罚措施。\n" +
                                " 3、用户理解并同意，DEMO有权依合理判断对违反有关法律法规或本协议规定的行为进行处罚，对违法违规的任何用户采取适当的法律行动，并依据法律法规保存有关信息向有关部门报告等，用户应承担由此而产生的一切法律责任。\n" +
                                " 4、用户理解并同意，因用户违反本协议约定，导致或产生的任何第三方主张的任何索赔、要求或损失，包括合理的律师费，用户应当赔偿DEMO与合作公司、关联公司，并使之免受损害。\n" +
                                " 5、调动相机进行拍照上传，该功能为为完成“DEMO”APP的功能使用，您需要真实、合法、有效的使用该功能。\n" +
                                "\n" +
                                "三、用户发布内容规范\n" +
                                " 1、本条所述内容是指用户使用服务的过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音、图片、视频、图文等发送、回复或自动回复消息和相关链接页面，以及其他使用账号或本服务所产生的内容。\n" +
                                " 2、用户不得利用“DEMO”账号或本服务制作、上载、复制、发布、传播如下法律、法规和政策禁止的内容： (1) 反对宪法所确定的基本原则的； (2) 危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的； (3) 损害国家荣誉和利益的； (4) 煽动民族仇恨、民族歧视，破坏民族团结的； (5) 破坏国家宗教政策，宣扬邪教和封建迷信的； (6) 散布谣言，扰乱社会秩序，破坏社会稳定的； (7) 散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的； (8) 侮辱或者诽谤他人，侵害他人合法权益的； (9) 含有法律、行政法规禁止的其他内容的信息。\n" +
                                " 3、用户不得利用“DEMO”账号或本服务制作、上载、复制、发布、传播如下干扰“服务”正常运营，以及侵犯其他用户或第三方合法权益的内容： (1) 含有任何性或性暗示的； (2) 含有辱骂、恐吓、威胁内容的； (3) 含有骚扰、垃圾广告、恶意信息、诱骗信息的； (4) 涉及他人隐私、个人信息或资料的； (5) 侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的； (6) 含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。\n" +
                                "四、 使用规则\n" +
                                " 1、用户在本服务中或通过本服务所传送、发布的任何内容并不反映或代表，也不得被视为反映或代表DEMO的观点、立场或政策，DEMO对此不承担任何责任。\n" +
                                " 2、用户不得利用“DEMO”账号或本服务进行如下行为： (1) 提交、发布虚假信息，或盗用他人头像或资料，冒充、利用他人名义的； (2) 强制、诱导其他用户关注、点击链接页面或分享信息的； (3) 虚构事实、隐瞒真相以误导、欺骗他人的； (4) 利用技术手段批量建立虚假账号的； (5) 利用“DEMO”账号或本服务从事任何违法犯罪活动的； (6) 制作、发布与以上行为相关的方法、工具，或对此类方法、工具进行运营或传播，无论这些行为是否为商业目的； (7) 其他违反法律法规规定、侵犯其他用户合法权益、干扰“DEMO”正常运营或服务未明示授权的行为。\n" +
                                " 3、用户须对利用“DEMO”账号或本服务传送信息的真实性、合法性、无害性、准确性、有效性等全权负责，与用户所传播的信息相关的任何法律责任由用户自行承担，与样例公司无关。 如因此给DEMO或第三方造成损害的，用户应当依法予以赔偿。\n" +
                                " 4、DEMO提供的服务中可能包括广告，用户同意在使用过程中显示DEMO和第三方供应商、合作伙伴提供的广告。除法律法规明确规定外，用户应自行对于该广告信息进行的交易负责，对用户因依该广告信息进行的交易或前述广告商提供的内容而遭受的损失或损害，DEMO不承担任何责任。\n" +
                                "5、信息存储和交换\n" +
                                "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                                "6、Cookie的使用\n" +
                                " a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。 b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n" +
                                " b) 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
                                "7、信息安全\n" +
                                " a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                                " b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。\n" +
                                "\n" +
                                "五、注销账号\n" +
                                " 1、您可以随时注销此前注册的账号。\n" +
                                " 路径：app首页点击头像- 我的（底部设置-注销按钮）\n" +
                                "  a) 一旦您注销账号，将无法使用需登录长啊后方可使用的服务，因此请您谨慎操作。\n" +
                                ".安卓App涉及的相关隐私权限及说明\n" +
                                "app涉及个人隐私权限及说明：\n" +
                                "除第三方sdk涉及隐私权限外，app本身需要的隐私权限都需经过用户允许确认才能正常使用对应权限功能，如用户拒绝并不影响app其他功能正常使用，隐私权限授权使用规则均通过App商城的应用隐私合规检测。\n" +
                                "涉及用户隐私权限范围及目的：\n" +
                                "①写入外部存储   目的：用于用户保存照片到相册。\n" +
                                "②读取外部存储   目的：用户选择外部存储图片进行上传操作。\n" +
                                "③使用照相设备   目的：用户相册拍照的图片上传等操作。\n\n" +
                                "⑤安装应用程序   目的：app检测升级自动更新操作。\n" +
                                "上述隐私权限均由用户本身操作所进行的安全行为，app并不产生对个人信息的收集行为。\n" +
                                "\n" +
                                "六、其他 \n" +
                                " 1、DEMO郑重提醒用户注意本协议中免除DEMO责任和限制用户权利的条款，请用户仔细阅读，自主考虑风险。未成年人应在法定监护人的陪同下阅读本协议。\n" +
                                " 2、本协议的效力、解释及纠纷的解决，适用于中华人民共和国法律。若用户和DEMO之间发生任何纠纷或争议，首先应友好协商解决，协商不成的，用户同意将纠纷或争议提交DEMO住所地有管辖权的人民法院管辖。\n" +
                                " 3、本协议的任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。 本《协议》版权由DEMO所有，DEMO保留一切对本《协议》解释的权利。\n\n" +
                                "如果您想行驶其中任何一项权利，或对此份隐私政策有任何问题或疑虑，可通过以下方式联系我们的个人信息保护部门：\n" +
                                "负责人： 王先生\n" +
                                "联系电话：13800000000\n" +
                                "发邮件至：privacy@mail.example\n" +
                                "或者写信寄到:示例省示例市示例区示例路1号");
                        break;
                }
                // The listener is attached in both modes; it checks only that the box is not
                // empty.
                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input shows a warning and keeps the dialog open; any text shows a
                        // success toast and closes it.
                        if (TextUtils.isEmpty(edit_content.getText().toString())) {
                            RxToast.warn(getString(R.string.tijiao_notice), true);
                        } else {
                            RxToast.success(getString(R.string.sent_notice), true);
                            holder.dismiss();
                        }
                    }
                });
            }
        })
                .setBackgroundColor(getResources().getColor(R.color.color_default))
                .setMaskColor(Color.parseColor("#80000000"))
                .setDismissListener(new DialogDismissListener() {
                    @Override
                    public boolean onDismiss() {

                        // The dismiss callback does no extra work when the dialog closes.
                        return false;
                    }
                })
        ;
    }

    /**
     * Builds the combined login and register dialog. The title text itself stores which mode is
     * active, the switch button flips it, and the submit button reads it back to choose between
     * looking up an existing UserBean and saving a new one. A successful login or registration
     * sets loginId, closes the dialog and calls init() to refresh the screen.
     */
    private void showLogin() {
        DialogHolder.show(new DialogViewHandler<DialogHolder>(R.layout.dialog_login) {
            @Override
            public void bindView(DialogHolder holder, View v) {
                TextView title_login = v.findViewById(R.id.tv_title);
                EditText edit_userName = v.findViewById(R.id.edit_userName);
                EditText edit_password = v.findViewById(R.id.edit_password);
                TextView btn_switch = v.findViewById(R.id.btn_switch);
                TextView btn_login = v.findViewById(R.id.tv_ok);
                CheckBox cb_login = v.findViewById(R.id.cb_login);
                TextView yszc = v.findViewById(R.id.yszc);
                TextView yhxy = v.findViewById(R.id.yhxy);

                // The cached JSON is read once when the dialog is bound, and both link handlers
                // below reuse that snapshot.
                String result = SPUtils.getInstance(Xutils.SP).getString("result", "");
                yszc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐私
                        try {
                            // A missing or malformed cache makes parsing or getKj() throw, and the
                            // catch below shows the local text instead.
                            kJBean bean = new Gson().fromJson(result, kJBean.class);
                            Intent intent = new Intent(MineActivity.this, WebActivity.class);
                            intent.putExtra("kj", bean.getKj());
                            startActivity(intent);
                        }catch (Exception e){
                            showFankui(1);
                        }
                    }
                });
                yhxy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用户协议
                        try {
                            kJBean bean = new Gson().fromJson(result, kJBean.class);
                            Intent intent = new Intent(MineActivity.this, WebActivity.class);
                            // The user-agreement link uses getYh() but the same "kj" extra key, so
                            // WebActivity opens whichever URL is passed under that key.
                            intent.putExtra("kj", bean.getYh());
                            startActivity(intent);
                        }catch (Exception e){
                            showFankui(1);
                        }
                    }
                });

                btn_switch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title works as the mode flag. If it equals the login string, this
                        // switches all three labels to register mode; otherwise it switches them
                        // back. The submit handler compares against the same string, so these
                        // labels must stay in step with it.
                        if (TextUtils.equals(getString(R.string.login), title_login.getText().toString())) {
                            title_login.setText(getString(R.string.zhuce));
                            btn_login.setText(getString(R.string.zhuce));
                            btn_switch.setText(getString(R.string.to_login));
                        } else {
                            title_login.setText(getString(R.string.login));
                            btn_login.setText(getString(R.string.login));
                            btn_switch.setText(getString(R.string.to_register));
                        }
                    }
                });
                btn_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String nameStr = edit_userName.getText().toString();
                        String passwordStr = edit_password.getText().toString();
                        // Both fields must be non-empty before either mode goes on; there is no
                        // other length or format check.
                        if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(passwordStr)) {
                            RxToast.warn(getString(R.string.pass_userName_and_password), true);
                        } else {
                            // The agreement checkbox must be ticked for login as well as for
                            // registration.
                            if (cb_login.isChecked()) {
                                if (TextUtils.equals(getString(R.string.login), title_login.getText().toString())) {
                                    // Login loads every stored UserBean and compares in memory
                                    // rather than querying by name.
                                    List<UserBean> users = DbHelper.findAll(UserBean.class);
                                    if (users != null && users.size() > 0) {
                                        for (UserBean userBean : users) {
                                            // The first user whose name matches decides the
                                            // outcome. A matching password signs in, and a wrong
                                            // password shows an error. Either way the method
                                            // returns, so later users with the same name are never
                                            // checked.
                                            if (TextUtils.equals(nameStr, userBean.getUserName())) {
                                                if (TextUtils.equals(passwordStr, userBean.getPassword())) {
                                                    RxConstants.loginId = userBean.getId();
                                                    holder.dismiss();
                                                    // init() reloads the user, disables the name view
                                                    // and redraws the counts and icon rows for the new
                                                    // session.
                                                    init();
                                                    return;
                                                } else {
                                                    RxToast.warn(getString(R.string.password_error), false);
                                                }
                                                return;
                                            }
                                        }
                                        // Reached only when the loop found no matching name; an
                                        // empty or null table gives the same "no account" message
                                        // below.
                                        RxToast.warn(getString(R.string.no_account), false);
                                    } else {
                                        RxToast.warn(getString(R.string.no_account), false);
                                    }
                                } else {
                                    // Register mode saves a new user without checking for an
                                    // existing name, so a second account with the same name can be
                                    // created, and only the first one stored can log in.
                                    UserBean userBean = new UserBean(nameStr, passwordStr);
                                    userBean.save();
                                    // The id is read after save(), since the saved row's id is the
                                    // one that becomes the session id.
                                    RxConstants.loginId = userBean.getId();
                                    RxToast.success(getString(R.string.register_success), true);
                                    holder.dismiss();
                                    init();
                                }
                            } else {
                                RxToast.warn(getString(R.string.read_and_check_user_agreeement), true);
                            }
                        }
                    }
                });
            }
        })
                .setBackgroundColor(getResources().getColor(R.color.color_default))
                .setMaskColor(Color.parseColor("#80000000"))
                .setDismissListener(new DialogDismissListener() {
                    @Override
                    public boolean onDismiss() {
                        return false;
                    }
                });
    }

    @Override
    public void init() {
        // Base setup runs before this screen's title and data are applied.
        super.init();
        setTitleText(getString(R.string.mine));
        // When signed in, the user is looked up by the shared loginId and the name view is
        // disabled so tapping it no longer opens the login dialog.
        if (RxConstants.loginId != 0) {
            userBean = DbHelper.find(UserBean.class, RxConstants.loginId);
            tv_username.setText(userBean.getUserName());
            tv_username.setEnabled(false);
        }
        List<StateRecord> records = DbHelper.findAll(StateRecord.class);
        List<MoodBean> moodBeans = DbHelper.findAll(MoodBean.class);
        // Counts are set only when there is at least one row; with none, the text views keep their
        // previous or layout text.
        if(records!=null&&records.size()>0){
            tv_record_amount.setText(records.size() + "");
        }
        if (moodBeans != null && moodBeans.size() > 0) {
            tv_mood_amount.setText(moodBeans.size() + "");
        }
        // All five rows are cleared first because init() runs again after each login or
        // registration; without this the icons would be added a second time.
        nightLayout.removeAllViews();
        morningLayout.removeAllViews();
        noonLayout.removeAllViews();
        afternoonLayout.removeAllViews();
        eveningLayout.removeAllViews();
        // Each record's date string is parsed and turned into a value by DateUtil.getTodayFlag,
        // and that value picks the row. Values below 6 go to night, 6 to 11 to morning, 12 and 13
        // to noon, 14 to 17 to afternoon, and 18 to 23 to evening. For example, 13 fails the first
        // two tests and lands in noon, while 24 or more matches no branch and adds no icon.
        for (StateRecord record : records) {
            int todayFlag = DateUtil.getTodayFlag(DateUtil.strToDateLong(record.getDate()));
            if (todayFlag < 6) {
                // A fresh ImageView is needed for each record, since a view can belong to only one
                // parent layout.
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(record.getIcon());
                nightLayout.addView(imageView);
            } else if (todayFlag < 12) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(record.getIcon());
                morningLayout.addView(imageView);
            } else if (todayFlag < 14) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(record.getIcon());
                noonLayout.addView(imageView);
            } else if (todayFlag < 18) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(record.getIcon());
                afternoonLayout.addView(imageView);
            } else if (todayFlag < 24) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(record.getIcon());
                eveningLayout.addView(imageView);
            }
        }
    }
}
