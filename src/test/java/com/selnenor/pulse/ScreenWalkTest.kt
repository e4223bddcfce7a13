package com.selnenor.pulse

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.network4.InterceptorRegistry
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.airbnb.lottie.LottieAnimationView
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.ui.init.GuideActivity
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.setting.PulseSettingActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The walk from the start on a phone of 360 by 740 dp, with native graphics: each control on the way is
 * touched as a finger does, through its window, after a check that it has a size, that its centre lies on the
 * screen and that a touch there reaches it (no other view above it takes the touch).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    @get:Rule val backend = Backend()

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    @Test
    fun walkFromTheStart() {
        // the launcher plays its splash over the whole screen and, with no token, opens the login screen
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        UserManager.logout()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, launcher).setup().get()
        val splash = guide.findViewById<LottieAnimationView>(R.id.lottieView)
        assertEquals(guide.resources.displayMetrics.heightPixels, splash.height)
        waitFor("splash") { splash.composition != null }
        idle(2)
        backend.on("pulse-activity/public/data/invitation/activity/config", """{"startStatus":true}""")
            .on("pulse-user/public/users/web3/bid/exist", """{"result":false}""")
        val login = open<PulseMarchLoginActivity>(guide)
        for (id in listOf(R.id.tvRegister, R.id.layoutInviteCode)) assertReachable(login.findViewById(id))
        touch(login.findViewById(R.id.tvLogin))
        assertReachable(login.findViewById(R.id.layoutPasskey))
        touch(login.findViewById<RecyclerView>(R.id.rvThird).children.first { it.contentDescription == "Email" })
        for (id in listOf(R.id.input_email_address, R.id.input_verify_code, R.id.tvSendEmail, R.id.loginTv)) {
            assertReachable(login.findViewById(id))
        }
        touch(login.findViewById(R.id.switchLoginTypeTv))
        assertReachable(login.findViewById(R.id.inputPwd))

        // with a stored token the launcher opens the main screen on its wallet tab
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
        UserManager.setUserToken("tok-1001")
        PulseWalletManager.clearWalletState()
        backend.on("pulse-user/users/web3/wallet/query", """[{"address":"0xabc","chainName":"base"}]""")
            .on("pulse-social/user/info/V2", """{"userId":1001,"nickName":"me","followerCount":3}""")
            .on("pulse-user/users/web3/connect-wallet/query", """[{"walletAsset":12.5}]""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"ETH","name":"Ether","chainName":"base","chainNameEnum":"BASE"}]}""")
        val main = open<SocialTradeMainActivity>(Robolectric.buildActivity(GuideActivity::class.java, launcher).setup().get().also {
            waitFor("splash") { it.findViewById<LottieAnimationView>(R.id.lottieView).composition != null }
            idle(2)
        })
        idle(2)
        for (id in listOf(R.id.searchIcon, R.id.network_choose, R.id.layoutReceive, R.id.layoutSend, R.id.layoutHistory)) {
            assertReachable(main.shown(id))
        }
        touch(main.findViewById(R.id.myGroupsLayout))
        for (id in listOf(R.id.searchIcon, R.id.ivAdd)) assertReachable(main.shown(id))
        touch(main.findViewById(R.id.exploreGroupsLayout))
        for (id in listOf(R.id.publishPostIv, R.id.goVotePool)) assertReachable(main.shown(id))

        // the avatar opens the drawer, whose settings row opens the settings page
        touch(main.shown(R.id.avatarLayout))
        val drawer = main.findViewById<View>(R.id.drawer)
        // DrawerLayout slides the drawer in as the window draws its frames
        val frame = Canvas(Bitmap.createBitmap(drawer.rootView.width, drawer.rootView.height, Bitmap.Config.ARGB_8888))
        repeat(20) {
            drawer.rootView.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        for (id in listOf(R.id.followersLL, R.id.followingLL, R.id.drawer_profile_ll)) assertReachable(drawer.findViewById(id))
        touch(drawer.findViewById(R.id.drawer_settings))
        val settings = open<PulseSettingActivity>(main)
        for (id in listOf(R.id.layout_language, R.id.layout_delete)) assertReachable(settings.findViewById(id))
        touch(settings.findViewById(R.id.layout_logout))
        assertReachable(ShadowDialog.getLatestDialog().findViewById(R.id.imageNegative))
    }

    /** The activity of type [T] that [from] started, set up. */
    private inline fun <reified T : Activity> open(from: Activity): T =
        Robolectric.buildActivity(T::class.java, nextStarted(from) { it.component?.className == T::class.java.name }).setup().get()

    /** The view of [id] that is shown, once the page that holds it is (the tabs' pages each have header views of the same ids). */
    private fun Activity.shown(id: Int): View {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view.id == id && view.isShown) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        waitFor(resources.getResourceEntryName(id)) {
            found.clear()
            walk(window.decorView)
            found.size == 1
        }
        return found[0]
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName
        else view.resources.getResourceEntryName(view.id)

    /** The view a touch at ([x], [y]) of [view]'s window goes to, as ViewGroup.dispatchTouchEvent picks it for a down. */
    private fun hit(view: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (view.visibility != View.VISIBLE || x !in at[0] until at[0] + view.width || y !in at[1] until at[1] + view.height) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /** Checks that [control] has a size, lies on the screen and is what a touch at its centre reaches; gives that point. */
    private fun assertReachable(control: View): Pair<Int, Int> {
        idle()
        val name = name(control)
        assertTrue("$name is not shown", control.isShown)
        assertTrue("$name is ${control.width}x${control.height} px", control.width > 0 && control.height > 0)
        val screen = IntArray(2).also { control.getLocationOnScreen(it) }
        val display = control.resources.displayMetrics
        assertTrue("$name at ${screen[0]},${screen[1]} is off the screen",
            screen[0] >= 0 && screen[1] >= 0 && screen[0] + control.width <= display.widthPixels && screen[1] + control.height <= display.heightPixels)
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        val x = at[0] + control.width / 2
        val y = at[1] + control.height / 2
        var reached = hit(control.rootView, x, y)
        val target = reached?.let(::name)
        while (reached != null && reached !== control) reached = reached.parent as? View
        assertTrue("a touch on $name reaches $target", reached === control)
        return x to y
    }

    /** Touches [control] as a finger does: down and up at its centre, dispatched from its window's root. */
    private fun touch(control: View) {
        val (x, y) = assertReachable(control)
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0)
            control.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }
}
