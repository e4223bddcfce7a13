package com.selnenor.pulse.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tag.collection.TagAiCollectionListFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.ui.social.tag.ui.TagAiCollectionListActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.wallet.PasskeyPrompt
import com.selnenor.pulse.wallet.passkeyCredential
import org.robolectric.annotation.Config
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.avatar.AvatarUploader
import app.net.callback.SelnenorCallback
import app.network4.InterceptorRegistry
import app.user.UserManager
import com.calnotro.lib.model.user.SocialUserInfo
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pictureselector.PictureInfo
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.common.CaptureActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.personal.PersonalQrCodeActivity
import com.selnenor.pulse.ui.social.personal.SharePersonalQrCodePicGenerateActivity
import com.selnenor.pulse.ui.social.reward.PersonInfoActivity
import com.selnenor.pulse.ui.social.tag.ui.OtherUserTagAiCollectionListActivity
import com.selnenor.pulse.ui.social.tag.ui.TagAiAvatarListActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import com.calnotro.lib.model.router.RouterOneYuanLuckyDrawBean
import com.selnenor.pulse.ui.social.share.dialog.ShareOneYuanLuckyDrawActivity

/**
 * A user's profile, editing one's own, the QR card, AI tag avatars and collections
 * and sharing the lucky draw to social apps, against the local backend.
 */
@RunWith(AppTestRunner::class)
class ProfileTest {
    @get:Rule val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device is online. */
    @Before
    fun app() {
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    /**
     * The test's profile page closes: left open, its header (which follows the stored user info) could be laid out
     * by a late write while the next test is set up, before that test has an application.
     */
    @After
    fun closeProfile() { profilePage?.pause()?.stop()?.destroy() }

    private var profilePage: ActivityController<PersonalHomePageActivity>? = null

    private fun started(host: Activity): Intent = shadowOf(host).nextStartedActivity

    /** Another user's profile loads their info, panel and casts, and shows their name with a follow button. */
    @Test
    fun otherUsersProfile() {
        backend.on("pulse-social/user/info/V2", """{"userId":2002,"nickName":"alice","followerCount":12}""")
            .on("pulse-activity/social/user/panel", """{"uid":2002,"totalPoints":"5"}""")
            .on("pulse-social/im/post/user/home/query", """{"rows":[]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PersonalHomePageActivity.start(host, 2002)
        val page = Robolectric.buildActivity(PersonalHomePageActivity::class.java, started(host)).setup().also { profilePage = it }.get()
        waitFor("profile") { page.findViewById<TextView>(R.id.nickNameTv)?.text?.toString() == "alice" }
        waitFor("panel") { backend.calls("pulse-activity/social/user/panel").isNotEmpty() }
        assertEquals("2002", backend.last("pulse-activity/social/user/panel").requestUrl!!.queryParameter("targetUserId"))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.follow).visibility)
        waitFor("casts") { backend.calls("pulse-social/im/post/user/home/query").isNotEmpty() }
        assertTrue(backend.last("pulse-social/im/post/user/home/query").body.readUtf8().contains("\"targetUid\":2002"))
    }

    /** On one's own profile the chat and follow buttons are hidden. */
    @Test
    fun ownProfileHasNoFollowButton() {
        backend.on("pulse-social/user/info/V2", """{"userId":1001,"nickName":"me"}""")
            .on("pulse-activity/social/user/panel", """{"uid":1001,"totalPoints":"5"}""")
            .on("pulse-social/im/post/user/home/query", """{"rows":[]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PersonalHomePageActivity.start(host, 1001)
        val page = Robolectric.buildActivity(PersonalHomePageActivity::class.java, started(host)).setup().also { profilePage = it }.get()
        waitFor("profile") { page.findViewById<TextView>(R.id.nickNameTv)?.text?.toString() == "me" }
        assertEquals(View.GONE, page.findViewById<View>(R.id.follow).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.go_chat).visibility)
    }

    /**
     * Edit on one's own profile opens the profile editor; a changed name and bio are saved in two profile
     * updates, and the editor closes once both succeed; the new name is kept for the user.
     */
    @Test
    fun editNameAndBio() {
        backend.on("pulse-social/user/info/V2", """{"userId":1001,"nickName":"me","bio":"","website":""}""")
            .on("pulse-activity/social/user/panel", """{"uid":1001,"totalPoints":"5"}""")
            .on("pulse-social/im/post/user/home/query", """{"rows":[]}""")
            .on("pulse-user/users/updateProfile/V2", "\"ok\"")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PersonalHomePageActivity.start(host, 1001)
        val profile = Robolectric.buildActivity(PersonalHomePageActivity::class.java, started(host)).setup().also { profilePage = it }.get()
        waitFor("profile") { profile.findViewById<TextView>(R.id.nickNameTv)?.text?.toString() == "me" }
        profile.findViewById<View>(R.id.editLayout).performClick()
        val editor = nextStarted(profile) { it.component?.className == PersonInfoActivity::class.java.name }
        val screen = Robolectric.buildActivity(PersonInfoActivity::class.java, editor).setup().get()
        waitFor("form") { screen.findViewById<EditText>(R.id.nameEt).text.toString() == "me" }
        screen.findViewById<EditText>(R.id.nameEt).setText("neo")
        screen.findViewById<EditText>(R.id.bioEdt).setText("hodl")
        assertTrue(screen.findViewById<View>(R.id.saveTv).isEnabled)
        screen.findViewById<View>(R.id.saveTv).performClick()
        waitFor("saved") { screen.isFinishing }
        val bodies = backend.calls("pulse-user/users/updateProfile/V2").map { it.body.readUtf8() }
        assertEquals(2, bodies.size)
        assertTrue(bodies.any { it.contains("\"nickName\":\"neo\"") })
        assertTrue(bodies.any { it.contains("\"bio\":\"hodl\"") })
        waitFor("stored") { UserManager.loadSocialUserState("1001")?.nickName == "neo" }
    }

    /** A chosen background is uploaded as a multipart file of the "user" type; the answer is its URL. */
    @Test
    fun avatarUploadIsMultipart() {
        backend.on("pulse-user/users/uploadAvatarImage", "\"https://cdn.example/a.jpg\"")
        val file = File(app.cacheDir, "a.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var url: Any? = null
        AvatarUploader.getInstance().uploadAvatar(activity, "user_bg", PictureInfo().apply { selectResultPath = file.path },
            object : SelnenorCallback<String> {
                override fun onFailure(error: SelnenorException) { url = error }
                override fun onSuccess(data: String) { url = data }
            })
        waitFor("upload") { url != null }
        assertEquals("https://cdn.example/a.jpg", url)
        val body = backend.last("pulse-user/users/uploadAvatarImage").body.readUtf8()
        assertTrue(body, body.contains("name=\"type\"\r\nContent-Length: 4\r\n\r\nuser\r\n"))
        assertTrue(body, body.contains("name=\"file\"; filename=\"a.jpg\""))
    }

    /** My QR card encodes my profile route; the scan button's scanner hands back the decoded card, which opens that profile. */
    @Test
    fun qrCardScansBackToTheProfile() {
        val me = SocialUserInfo(userId = 2002, nickName = "alice")
        val card = Robolectric.buildActivity(PersonalQrCodeActivity::class.java,
            Intent(app, PersonalQrCodeActivity::class.java).putExtra("router_param_profile_info_bean", me)).setup().get()
        waitFor("qr") { card.jumpUrlPrefix.length > "pulse://jumpPulseProfile?params=".length }
        assertEquals("alice", card.findViewById<TextView>(R.id.tvName).text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        card.findViewById<View>(R.id.qr_scan).performClick()
        val scan = started(card)
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, scan).setup().get()
        // the camera's decoder reads the card (the scanner beeps on a decode)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val camera = scanner.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        (BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(camera) as BarcodeCallback)
            .barcodeResult(BarcodeResult(Result(card.jumpUrlPrefix, null, null, BarcodeFormat.QR_CODE), null))
        waitFor("scanner done") { scanner.isFinishing }
        shadowOf(card).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val opened = started(card)
        assertEquals(PersonalHomePageActivity::class.java.name, opened.component!!.className)
        assertEquals(2002, opened.getIntExtra("key_user_id", 0))
        assertEquals("Scan", opened.getStringExtra("key_user_from"))
    }

    /**
     * The tag avatar screen lists the user's whole AI gallery; a new avatar set from it (the pick's
     * confirm sheet calls the screen's view model) is announced to the profile editor.
     */
    @Test
    fun tagAvatarScreenListsGalleryAndSetsAvatar() {
        backend.on("pulse-social/tag/ai/gallery", """{"total":2,"rows":[{"id":"a"},{"id":"b","imageUrl":"https://cdn.example/b.png"}]}""")
            .on("pulse-social/user/avatar/update", """{"userId":1001,"avatar":"https://cdn.example/b.png"}""")
        val screen = Robolectric.buildActivity(TagAiAvatarListActivity::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        waitFor("gallery") { list.adapter!!.itemCount == 2 }
        assertEquals("all", backend.last("pulse-social/tag/ai/gallery").requestUrl!!.queryParameter("type"))

        var announced: String? = null
        LiveEventBus.get("event_path_refresh_person_info_activity_avatar", String::class.java).observeForever { announced = it }
        screen.viewModel.updateUserAvatar("https://cdn.example/b.png")
        waitFor("avatar") { announced != null }
        assertEquals("https://cdn.example/b.png", announced)
    }

    /** The collection opened from another user's profile shows that user's AI gallery. */
    @Test
    fun otherUsersCollectionAsksForThem() {
        backend.on("pulse-social/user/info/V2", """{"userId":2002,"nickName":"alice"}""")
            .on("pulse-activity/social/user/panel", """{"uid":2002,"totalPoints":"5"}""")
            .on("pulse-social/im/post/user/home/query", """{"rows":[]}""")
            .on("pulse-social/tag/ai/gallery", """{"total":1,"rows":[{"id":"img1","imageUrl":"https://cdn.example/t.png"}]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PersonalHomePageActivity.start(host, 2002)
        val profile = Robolectric.buildActivity(PersonalHomePageActivity::class.java, started(host)).setup().also { profilePage = it }.get()
        waitFor("profile") { profile.findViewById<TextView>(R.id.nickNameTv)?.text?.toString() == "alice" }
        profile.findViewById<View>(R.id.collectionLayout).performClick()
        val collection = Robolectric.buildActivity(OtherUserTagAiCollectionListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("gallery") { backend.calls("pulse-social/tag/ai/gallery").isNotEmpty() }
        assertEquals("2002", backend.last("pulse-social/tag/ai/gallery").requestUrl!!.queryParameter("targetUserId"))
        assertEquals("alice", collection.userInfo!!.nickName)
    }


    /**
     * On one's own collection (opened by its route) a card's mint entry fetches the gas, price, signature and
     * balance, shows the mint sheet; its confirm mints through the smart wallet with the passkey, reports the
     * mint as sent and tells the user.
     */
    @Test
    @Config(shadows = [PasskeyPrompt::class])
    fun mintCardOnChain() {
        val wallet = "0x" + "11".repeat(20)
        val contract = "0x" + "44".repeat(20)
        UserManager.updateUserInfo(UserBean(userId = 1001, pulseAddress = wallet))
        PulseWalletManager.clearWalletState()
        backend.on("pulse-social/tag/ai/gallery", """{"total":1,"rows":[{"id":"img1","mintStatus":0,"cardUrl":"https://cdn.example/c.png"}]}""")
            .on("pulse-wallet/asset/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},
                "mintNftConfig":{"WEBX":[{"chainNameEnum":"OPTIMISM","contractAddress":"$contract"}]},
                "chainConfig":{"OPTIMISM":{"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op",
                "networkFactoryAddress":"0x${"4e".repeat(20)}","nativeTokenConfig":{"decimals":"18","symbol":"ETH"}}}}""")
            .on("pulse-user/users/web3/wallet/query", """[{"address":"$wallet","walletName":"Main","chainName":"optimism"}]""")
            .on("pulse-user/users/passkey/queryCredential", """{"current":[${passkeyCredential("AQI", "aa")}],"origin":[${passkeyCredential("AAA", "bb")}],"creating":[]}""")
            .on("pulse-wallet/price/query/gas/suggestion", """{"quantity":"1000000000000"}""")
            .on("pulse-wallet/price/query/one/symbol/quote", """[{"price":"2000","decimals":18}]""")
            .on("pulse-social/tag/nft/mint/signature", """{"tokenId":"7","mintId":42,"mintMetadataUrl":"https://cdn.example/7.json"}""")
            .on("pulse-wallet/asset/query/balance", """{"balanceItemList":[{"symbol":"ETH","tokenAddress":"","decimals":18,"quantity":1}]}""")
            .on("pulse-social/tag/nft/mint/status", "true")
        var loaded = false
        PulseWalletManager.ensureSmartWallets({ loaded = true }) // as the wallet tab does
        waitFor("wallets") { loaded }

        ARouter.getInstance().build("/tag/TagCollectionListActivity").navigation()
        val screen = Robolectric.buildActivity(TagAiCollectionListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TagAiCollectionListFragment>().first { it.isResumed }
        val cards = page.requireView().findViewById<RecyclerView>(R.id.rv)
        waitFor("gallery") { cards.childCount == 1 }
        cards.getChildAt(0).performClick()
        waitFor("card sheet") { page.childFragmentManager.findFragmentByTag("ShareMintNFTCardPicDialog")?.view != null }
        val targets = page.childFragmentManager.findFragmentByTag("ShareMintNFTCardPicDialog")!!.requireView().findViewById<RecyclerView>(R.id.rvSharePic)
        targets.scrollToPosition(1)
        waitFor("mint entry") { targets.findViewHolderForAdapterPosition(1) != null }
        targets.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Mint, after save

        waitFor("mint sheet") { page.childFragmentManager.findFragmentByTag("MintPulseTagOnchainDialog")?.view != null }
        assertEquals("""{"imageId":"img1","chainName":"optimism","walletAddress":"$wallet","contractAddress":"$contract"}""",
            backend.last("pulse-social/tag/nft/mint/signature").body.readUtf8())
        val confirm = page.childFragmentManager.findFragmentByTag("MintPulseTagOnchainDialog")!!.requireView().findViewById<View>(R.id.confirm)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        PasskeyPrompt.answer(screen)
        waitFor("status") { backend.calls("pulse-social/tag/nft/mint/status").isNotEmpty() }
        assertEquals("""{"mintId":"42","status":"1"}""", backend.last("pulse-social/tag/nft/mint/status").body.readUtf8())
        val toast = screen.getString(R.string.pulse_minting_toast)
        fun shows(v: View): Boolean = v is TextView && v.text.toString() == toast || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        waitFor("minting toast") { shows(screen.window.decorView) }
    }

    /** Taps entry [position] of a share screen's target list, scrolled into view as the user would. */
    private fun tapShareTarget(screen: Activity, position: Int) {
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSharePic)
        list.scrollToPosition(position)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * On my QR card's share screen, tapping X hands the card's picture to X's composer (installed) and
     * reports the share with its channel.
     */
    @Test
    fun qrCardSharedToX() {
        backend.on("pulse-activity/user/pulse/submit/redpacket/share", "true")
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.twitter.android" })
        val me = SocialUserInfo(userId = 2002, nickName = "alice")
        val screen = Robolectric.buildActivity(SharePersonalQrCodePicGenerateActivity::class.java,
            Intent(app, SharePersonalQrCodePicGenerateActivity::class.java).putExtra("router_param_profile_info_bean", me)).setup().get()
        // the card's layout here has no content of its own: it gets the size a device would lay it out at
        screen.findViewById<View>(R.id.layoutContent).apply { minimumWidth = 300; minimumHeight = 400 }

        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.rvSharePic)
        val x = list.findViewHolderForAdapterPosition(2)?.itemView // X, after in-app chat and the square, as laid out
        assertTrue("X is not on the share list unscrolled", x != null && x.right <= list.width)
        x!!.performClick()
        waitFor("x") { shadowOf(screen).peekNextStartedActivity() != null }
        val toX = started(screen)
        assertEquals("com.twitter.composer.ComposerActivity", toX.component!!.className)
        assertTrue(toX.hasExtra(Intent.EXTRA_STREAM))
        waitFor("report") { backend.calls("pulse-activity/user/pulse/submit/redpacket/share").isNotEmpty() }
        assertEquals("twitter", backend.last("pulse-activity/user/pulse/submit/redpacket/share").requestUrl!!.queryParameter("channel"))
    }

    /**
     * On the lucky-draw share screen, X (installed) gets the picture and text in its composer and
     * Telegram (not installed) opens its store page; each share is reported with its channel and raffle.
     */
    @Test
    fun luckyDrawSharedToSocialApps() {
        backend.on("pulse-activity/user/pulse/submit/redpacket/share", "true")
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.twitter.android" })
        val draw = RouterOneYuanLuckyDrawBean(type = 0, copyLink = "https://x.example/r", oneYuanRaffleId = 5)
        val screen = Robolectric.buildActivity(ShareOneYuanLuckyDrawActivity::class.java,
            Intent(app, ShareOneYuanLuckyDrawActivity::class.java).putExtra("router_param_one_yuan_lucky_draw_bean", draw)).setup().get()
        // the card's layout here has no content of its own: it gets the size a device would lay it out at
        screen.findViewById<View>(R.id.layoutContent).apply { minimumWidth = 300; minimumHeight = 400 }

        tapShareTarget(screen, 4) // X, after save, copy link, chat and the square (named by the points it earns)
        waitFor("x") { shadowOf(screen).peekNextStartedActivity() != null }
        val toX = started(screen)
        assertEquals(Intent.ACTION_SEND, toX.action)
        assertEquals("com.twitter.composer.ComposerActivity", toX.component!!.className)
        assertEquals(screen.getString(R.string.pulse_jackpot_banner_tile), toX.getStringExtra(Intent.EXTRA_TEXT))
        waitFor("x report") { backend.calls("pulse-activity/user/pulse/submit/redpacket/share").isNotEmpty() }

        tapShareTarget(screen, 5) // Telegram
        waitFor("telegram") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("https://play.google.com/store/apps/details?id=org.telegram.messenger", started(screen).dataString)
        waitFor("reports") { backend.calls("pulse-activity/user/pulse/submit/redpacket/share").size == 2 }
        val reports = backend.calls("pulse-activity/user/pulse/submit/redpacket/share").map { it.requestUrl!! }
        assertEquals(listOf("twitter", "telegram"), reports.map { it.queryParameter("channel") })
        assertEquals("5", reports[0].queryParameter("oneYuanRaffleId"))
    }
}
