/*
 * Holds one shared instance that builds the six settings-menu entries on the first request and
 * returns the same list until clearMenus drops it.
 */
package app.common;

import com.qualaro.homedecoration.Activity.AboutUsActivity;
import com.qualaro.homedecoration.Activity.ChildAccountActivity;
import com.qualaro.homedecoration.Activity.CommonProblemWebActivity;
import com.qualaro.homedecoration.Activity.FeedbackActivity;
import com.qualaro.homedecoration.Activity.PersonalCenterActivity;
import com.qualaro.homedecoration.Activity.UpdataPwdActivity;
import com.qualaro.homedecoration.Model.MenuItem;

import java.util.ArrayList;

/**
 * 菜单：用户设置页的功能格子
 */
public class MenuManager {
    /**
     * Created eagerly, so getInstance only returns the field.
     */
    private static MenuManager instance = new MenuManager();
    private ArrayList<MenuItem> settingsMenu = null;

    public static synchronized MenuManager getInstance() {
        return instance;
    }

    /**
     * 用户设置菜单；“个人信息”在用户设置页内弹出昵称对话框，“子账号”只对主账号开放（点击时判断）
     */
    public synchronized ArrayList<MenuItem> getSettingsMenu() {
        // Built once. Callers share this list and can modify it until clearMenus runs; after that,
        // the next call builds a fresh one.
        if (settingsMenu == null) {
            settingsMenu = new ArrayList<>();
            // Entries are in display order, with the third constructor argument running from 0 to
            // 5. Each entry carries a system icon and an activity class.
            settingsMenu.add(new MenuItem("个人信息", android.R.drawable.ic_menu_myplaces, 0, 1, false, "", PersonalCenterActivity.class));
            settingsMenu.add(new MenuItem("子账号", android.R.drawable.ic_menu_agenda, 1, 1, false, "", ChildAccountActivity.class));
            settingsMenu.add(new MenuItem("修改密码", android.R.drawable.ic_lock_lock, 2, 1, false, "", UpdataPwdActivity.class));
            settingsMenu.add(new MenuItem("意见反馈", android.R.drawable.ic_menu_edit, 3, 1, false, "", FeedbackActivity.class));
            settingsMenu.add(new MenuItem("常见问题", android.R.drawable.ic_menu_help, 4, 1, false, "", CommonProblemWebActivity.class));
            settingsMenu.add(new MenuItem("关于我们", android.R.drawable.ic_menu_info_details, 5, 1, false, "", AboutUsActivity.class));
        }
        return settingsMenu;
    }

    //退出登录时清空菜单
    public synchronized void clearMenus() {
        // Only the reference is dropped; lists already handed out stay as they were.
        settingsMenu = null;
    }
}
