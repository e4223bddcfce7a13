/*
 * Shows recommended groups on the group search page. Once the view exists it asks
 * SearchRecommendFragmentVM for the first page and turns the result into chat member items
 * followed by KOL group items in one SearchGroupAdapter. Tapping a category row (view type 2) asks
 * the ViewModel for that category's groups, and the rows that come back overwrite the slots after
 * that row. The user's joined groups from SocialManager are also observed and patched into
 * matching rows in place, so every adapter item must be a SearchGroupCommonBean.
 */
package app.social.searchgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.databinding.FragmentSearchGroupBinding
import com.selnenor.pulse.ui.base.BaseFragment
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.bean.UserGroupBean
import com.selnenor.pulse.ui.social.explore.viewmodel.SearchRecommendFragmentVM
import com.selnenor.pulse.ui.social.manager.SocialManager
import app.ext.addLeadingSpacing
import app.ext.addTrailingSpacing
import app.ext.takeFirst
import app.social.search.SearchChatAdapter
import app.social.search.SearchGroupAdapter
import app.social.search.SearchGroupContentItem
import app.social.search.SearchGroupTitleItem
import app.social.search.GroupLabelListAdapter
import app.social.search2.SearchGroupCommonBean
import app.social.search2.SearchGroupRecommend
import app.social.search2.SearchGroupType
import group.items.GroupItemFactory

/**
 * 搜索群组页面的推荐界面
 */
@NBSInstrumented
class SearchGroupRecommendFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before initView runs, and initView and the observers depend on it.
     */
    private lateinit var binding: FragmentSearchGroupBinding

    /**
     * Created on first access through ViewModelProvider(this), so it is scoped to this fragment.
     */
    val viewModel: SearchRecommendFragmentVM by lazy { createViewModel() }

    private val adapter: SearchGroupAdapter by lazy { createAdapter() }

    /**
     * 根据用户已加入的群组，更新列表中群组的加入状态和群名
     */
    private fun applyUserGroups(userGroupBeansMap: Map<Int, UserGroupBean>?) {

        // Each row is cast to SearchGroupCommonBean, which throws for any other type, and rows
        // without a groupBean are skipped. A null map means no group counts as joined, so every
        // row marked joined flips back.
        adapter.data.forEachIndexed { index, contentItem ->
            val groupBean = (contentItem as SearchGroupCommonBean).groupBean ?: return@forEachIndexed
            val userGroupBean = userGroupBeansMap?.get(groupBean.id)
            // 加入状态变化时更新 isJoined 并刷新
            if (groupBean.isJoined != (userGroupBean != null)) {
                // A plain flip is enough because this branch only runs when the flag disagrees
                // with membership. For example, isJoined=false with the id present in the map
                // becomes true.
                groupBean.isJoined = !groupBean.isJoined
                // The payload string lets the delegate rebind only the joined state instead of the
                // whole row.
                adapter.notifyItemChanged(index, "UPDATE_JOINED_STATE")
            }

            // Names are synced only for joined groups, because only those have a UserGroupBean to
            // read the name from.
            if (userGroupBean != null) {
                val currentGroupName = groupBean.groupName
                val newGroupName = userGroupBean.groupName
                if (currentGroupName != newGroupName) {
                    groupBean.groupName = newGroupName
                    adapter.notifyItemChanged(index, "UPDATE_GROUP_NAME")
                }
            }

        }
    }

    /**
     * 将推荐数据加载到界面
     */
    private fun submitRecommendData(searchGroupRecommend: SearchGroupRecommend) {
        val list = mutableListOf<Any>()
        list.addAll(GroupItemFactory.buildGroupItems(SearchGroupType.KolGroupType,searchGroupRecommend.kolList?.rows))
        // Chat member items are inserted at index 0, so they sit above the KOL group items even
        // though they are added second.
        list.addAll(0, GroupItemFactory.buildMemberItems(SearchGroupType.ChatGroupType,searchGroupRecommend.chatList))

        // Replaces the whole list, which also drops any rows that insertGroupItems placed earlier.
        adapter.data = list
    }

    /**
     * 将分类下的群组列表加载到列表中
     */
    private fun onGroupItemsLoaded(groupList: List<GroupItemBean>) {
        insertGroupItems(groupList)
    }

    /**
     * 点击分类名称加载该分类下的群组
     */
    private fun onCategoryClick(adapter: BaseRecyclerAdapter<Any>, view: View, data: SearchGroupCommonBean?) {
        // Only category rows react. A null bean also fails this check, so the lines below can use
        // data without a null check.
        if (data?.viewType != 2 ) return
        val currentSelectCategoryIndex = data.currentSelectCategoryIndex
        // getOrNull gives null for an out-of-range index or a null list, and then nothing is
        // loaded.
        val groupCategory = data.categoryList?.getOrNull(currentSelectCategoryIndex)

        if (groupCategory != null) {
            viewModel.loadGroupsByCategory(
                if (currentSelectCategoryIndex == 0) {
                    groupCategory.copy(token = "")
                } else {
                    groupCategory
                }
            )
        }
    }

    /**
     * 创建 ViewModel
     */
    private fun createViewModel(): SearchRecommendFragmentVM {
        return ViewModelProvider(this).get(SearchRecommendFragmentVM::class.java)
    }

    /**
     * 创建 Adapter
     */
    private fun createAdapter(): SearchGroupAdapter {
        return SearchGroupAdapter(context)
    }

    /**
     * 初始化列表视图
     */
    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = SelnenorLinearLayoutManager(this@SearchGroupRecommendFragment.context)
            // Inside apply, a bare adapter would mean the RecyclerView's property, so the
            // fragment's adapter field is reached through the qualified this.
            this@SearchGroupRecommendFragment.adapter.setOnItemChildClickListener { adapter, view, data ->
                onCategoryClick(adapter, view, data as? SearchGroupCommonBean)
            }

            adapter = this@SearchGroupRecommendFragment.adapter
        }

        binding.recyclerView.addTrailingSpacing(30f)
        binding.recyclerView.addLeadingSpacing(5f)
    }

    /**
     * 观察 ViewModel 数据
     */
    fun observeViewModels() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // on the next onCreateView.
        SocialManager.getInstance().userGroupLiveData.observe(viewLifecycleOwner) {
            applyUserGroups(it)
        }
        viewModel.firstPage.observe(viewLifecycleOwner) {
            submitRecommendData(it)
        }
        viewModel.groupRows.observe(viewLifecycleOwner) {
            onGroupItemsLoaded(it)
        }
    }

    /**
     * 将分类下的群组列表更新到分类项之后
     */
    fun insertGroupItems(groupList: List<GroupItemBean>) {
        // At most three groups are shown under a category, and each becomes a view type 3 row.
        val list = groupList.takeFirst(3).map { SearchGroupCommonBean(groupType = SearchGroupType.KolGroupType,
            viewType = 3, groupBean = it) }.toMutableList()

        val adapterData = adapter.data

        // Only the first category row is used as the anchor. If there is none, the groups are
        // dropped.
        val startPos = adapterData.indexOfFirst { (it as SearchGroupCommonBean).viewType == 2 }

        // 在分类项之后依次替换或插入群组项
        if (startPos >= 0) {
            val insertPosition = startPos + 1
            val dataSize = adapter.data.size
            var changePosition = insertPosition

            //局部刷新
            while (changePosition < dataSize && list.isNotEmpty()) {
                // Rows after the anchor are overwritten in place. For example, with the anchor at
                // 4, 10 rows and 3 groups, rows 5 to 7 are replaced.
                adapterData[changePosition] = list.removeAt(0)
                adapter.notifyItemChanged(changePosition)
                changePosition++
            }
            // Groups left over mean the list ran out of rows. With the anchor at 4 and 6 rows, row
            // 5 is replaced and two rows are inserted at 6.
            if (list.isNotEmpty()) {
                adapterData.addAll(changePosition, list)
                adapter.notifyItemRangeInserted(changePosition, list.size)
            }else{
                //空余的数量删除掉
                repeat(dataSize - changePosition){
                    // Every row after the last replaced one is removed, whatever its type. In the
                    // 10-row example rows 8 and 9 go, each removed at the same index because later
                    // rows shift down.
                    adapterData.removeAt(changePosition)
                    adapter.notifyItemRemoved(changePosition)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // Delegates are registered before initView attaches the adapter, so the first bind can
        // resolve each view type.
        adapter.registerDelegate(SearchGroupTitleItem())
        adapter.registerDelegate(SearchChatAdapter(false))
        adapter.registerDelegate(GroupLabelListAdapter())
        adapter.registerDelegate(SearchGroupContentItem("group_token"))

        binding = FragmentSearchGroupBinding.inflate(layoutInflater)

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        // initView needs binding to be set, and the observers are added after the adapter is
        // attached.
        initView()

        observeViewModels()

        return binding.root.also {
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
        }
    }

    /**
     * Each lifecycle callback wraps its super call in NBSFragmentSession begin and end calls.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested after observeViewModels has run in onCreateView, so the result reaches
        // submitRecommendData.
        viewModel.loadFirstPage()
    }

}
