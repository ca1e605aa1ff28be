/*
 * Shows an ad banner, a horizontal row of sort options and a tab-synced ViewPager holding one
 * GoldFragment page per goods category. onCreateView inflates the binding, then init wires the
 * views and both view models, addObserver subscribes to ads and categories, and loadData requests
 * the categories. When categories arrive, initGoldFragment builds the pages and fetches goods for
 * the first two; each later page change preloads the following page. The fields sort, sortType and
 * currentPosition are shared by page changes, pull refresh and sort taps. Every goods result goes
 * through handGoodsList into goldFragments by index.
 */
package com.mitano.m2m.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.viewModel.MainVM
import com.mitano.m2m.adapter.GoldShoppingAdapter
import com.mitano.m2m.adapter.ImageAdapter
import com.mitano.m2m.databinding.FragmentGlodShoppingBinding
import com.mitano.m2m.fragment.viewModel.GoldShoppingVm
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.net.data.GoldNameData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.youth.banner.indicator.CircleIndicator

class GoldShoppingFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Category names used as tab titles and pager titles; the array stays empty until the first
     * category list arrives, and the refresh handler uses that to tell whether categories have
     * loaded.
     */
    private var mTitles: Array<String> = arrayOf() // Initialize with empty array
    lateinit var viewModel: GoldShoppingVm
    lateinit var binding: FragmentGlodShoppingBinding
    private lateinit var viewModelMainVM: MainVM
    /**
     * Sort options shown in recyclerView; isSelect marks the option whose sort and sortType are
     * currently applied.
     */
    private val stringList: MutableList<GoldNameData> = ArrayList()
    /**
     * One page per category, indexed like the categoryIdData list and the tabs; initGoldFragment
     * replaces the whole list.
     */
    var goldFragments: MutableList<GoldFragment> = mutableListOf()
    /**
     * Order sent with every goods request; onItemChildClick maps the three options to 1/asc, 2/asc
     * and 2/desc.
     */
    var sort = 1
    var sortType = "asc"
    /**
     * Width-to-height ratio; for example a 345 px wide banner gets 345 / 2.3 = 150 px of height.
     */
    var bannerRatio: Float = 2.3f
    var bannerWidth = 0
    var bannerHeight = 0
    /**
     * Index of the visible page, set in onPageSelected and read by pull refresh and sort taps.
     */
    var currentPosition = 0
    
    private fun addObserver() {
        // An empty ad list leaves the banner as it was; clicks cast the item to AdsMsgData.Rows
        // before jumping.
        viewModel.adsMsgData.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                val adapter = ImageAdapter(list, 0)
                binding.banner.setAdapter(adapter)
                binding.banner.addBannerLifecycleObserver(this@GoldShoppingFragment)
                    .setIndicator(CircleIndicator(activity))
                
                binding.banner.setOnBannerListener { data, _ ->
                    context?.let { ctx ->
                        Global.bannerUrlJump(data as AdsMsgData.Rows, ctx) { null }
                    }
                }
            }
        }
        
        // A null list leaves the existing pages untouched; initGoldFragment reads
        // categoryIdData.value again for the ids, so titles and ids come from the same list.
        viewModel.categoryIdData.observe(viewLifecycleOwner) { list ->
             WaitDialog.dismiss() // Dismiss loading
             list?.let {
                 mTitles = Array(it.size) { i -> it[i].name }
                 initGoldFragment(it.size, mTitles)
             }
        }
    }
    
    private fun init() {
        // GoldShoppingVm is scoped to this fragment, while MainVM is scoped to the activity and
        // supplies the user id for every request.
        viewModel = ViewModelProvider(this).get(GoldShoppingVm::class.java)
        viewModelMainVM = ViewModelProvider(requireActivity())[MainVM::class.java]
        
        MWaitDialog.show(requireActivity(), "加载中")
        
        // Size the banner once it has been laid out
        binding.banner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // The banner width is only known after layout, and the listener removes itself so
            // sizing runs once. With a screen width of 475 dp, rPx = (100 / 2) - 20 = 30 and the
            // gallery effect is applied. At 455 dp, rPx = 20, which is not above 20, so no effect
            // is set.
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                 val screenWidth = BaseUtils.getScreenWidthDp(requireContext())
                 
                 binding.banner.removeOnLayoutChangeListener(this)
                 
                 bannerWidth = binding.banner.width
                 bannerHeight = (bannerWidth / bannerRatio).toInt()
                 
                 val params = binding.banner.layoutParams
                 params.height = if (screenWidth > 375) BaseUtils.dp2px(150) else bannerHeight
                 binding.banner.layoutParams = params
                 
                 if (screenWidth > 375){
                     val rPx = (((screenWidth - 375) / 2) - 20)
                     if (rPx > 20) {
                      binding.banner.setBannerGalleryEffect(rPx,10)
                     }
                 } else {
                      binding.banner.setBannerGalleryEffect(0,0,0,1.0f)
                 }
            }
        })

        // Both search entries open the same route with the current user id.
        binding.clSearch.setOnClickListener {
            ARouter.getInstance().build("/app/goldSearch")
                .withString("user_id",viewModelMainVM.getUserInfo.id)
                .navigation()
        }

        binding.btnSearch.setOnClickListener {
            ARouter.getInstance().build("/app/goldSearch")
                .withString("user_id",viewModelMainVM.getUserInfo.id)
                .navigation()
        }

        binding.ivSign.setOnClickListener {
            // Starts MainActivity with index 2 in its extras.
            val intent = Intent(context, MainActivity::class.java).apply {
                 putExtra("index",2)
            }
            startActivity(intent)
        }
        
        // Sort recycler view
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        
        // stringList lives on the fragment, not the view, so this guard keeps a recreated view
        // from appending the options twice; the first option starts selected.
        if (stringList.isEmpty()) {
            stringList.add(GoldNameData("综合排序", true))
            stringList.add(GoldNameData("价格从低到高"))
            stringList.add(GoldNameData("价格从高到低"))
        }
        
        goldShoppingAdapter = GoldShoppingAdapter(stringList,context)
        goldShoppingAdapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = goldShoppingAdapter
        
        // SmartRefreshLayout

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setOnRefreshListener {
             viewModel.adsMsgData.value
             // With no categories loaded yet, a pull refresh retries the category fetch. The
             // category observer then rebuilds the pages, and the first page's callback or a
             // 2-second fallback ends the refresh.
             if (viewModel.categoryIdData.value == null && mTitles.isEmpty()) {
                viewModel.getCategory()
                Handler(Looper.getMainLooper()).postDelayed({ binding.refreshLayout.finishRefresh() }, 2000)
                return@setOnRefreshListener
            }
            // When pages exist and the visible page is empty, its goods are fetched without cache.
            // pos is captured so the result lands on the page that was visible when the refresh
            // began.
            if (goldFragments.isNotEmpty()) {
                if (viewModel.categoryIdData.value != null && goldFragments[currentPosition].getGoods().isEmpty()) {
                    val list = viewModel.categoryIdData.value!!
                    val pos = currentPosition
                    viewModel.getGoodsListNoCache(viewModelMainVM.getUserInfo.id,list[pos].id,sort,sortType) {
                        binding.refreshLayout.finishRefresh()
                        handGoodsList(it,pos,list[pos].id,sort,sortType)
                    }
                    return@setOnRefreshListener 
                }
            }
            // Otherwise nothing is reloaded and the spinner just stops after 2 seconds.
            Handler(Looper.getMainLooper()).postDelayed({ binding.refreshLayout.finishRefresh() }, 2000)
        }
    }
    
    private fun initGoldFragment(size: Int, mTitles: Array<String>) {
        // No categories means no pages and no goods request; list[0] below would otherwise be out
        // of range.
        if (size == 0) return
        goldFragments = mutableListOf()
        for (i in 0 until size) {
            val goldFragment = GoldFragment.newInstance(i)
            goldFragments.add(goldFragment)
        }
        myPagerAdapter = MyPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = myPagerAdapter
        // Keeping every page alive lets each GoldFragment retain its loaded goods and stored sort
        // while off screen.
        binding.viewPager.offscreenPageLimit = size
        binding.tabLayout.setViewPager( binding.viewPager, mTitles)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }
            override fun onTabReselect(position: Int) {
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
                binding.tabLayout.currentTab = position
                // True only when a next page exists; with 4 pages, selecting page 2 preloads page
                // 3, while selecting page 3 skips this.
                if ((size - 2) >= position) {
                    val mGold = goldFragments[position + 1]
                    if (mGold.getGoods().size == 0) {
                        viewModel.getGoodsList(viewModelMainVM.getUserInfo.id,  viewModel.categoryIdData.value!![position + 1].id,  sort,  sortType)
                        {handGoodsList(it, position + 1, viewModel.categoryIdData.value!![position + 1].id,sort,sortType)}
                    }
                }
                // Reloads the selected page when the sort was changed while another page was
                // showing, since each page stores the sort it was loaded with.
                if (goldFragments[position].sortType != sortType || goldFragments[position].sort != sort) {
                    viewModel.getGoodsList(viewModelMainVM.getUserInfo.id, viewModel.categoryIdData.value!![position].id, sort, sortType)
                    {handGoodsList(it, position, viewModel.categoryIdData.value!![position].id,sort,sortType)}
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        
        val list = viewModel.categoryIdData.value!!

        // This first-page callback is what ends a refresh started while no categories were loaded.
        viewModel.getGoodsList(viewModelMainVM.getUserInfo.id, list[0].id, sort, sortType){
            handGoodsList( it, 0, viewModel.categoryIdData.value!![0].id, sort, sortType)
            binding.refreshLayout.finishRefresh()
        }
        
        // Preload the second category
        if (size > 1) {
             viewModel.getGoodsList(viewModelMainVM.getUserInfo.id, viewModel.categoryIdData.value!![1].id, sort, sortType)
             {handGoodsList(it, 1, viewModel.categoryIdData.value!![1].id,sort,sortType)}
        }
    }
    
    private fun loadData() {
        viewModel.getCategory()
    }

    /**
     * A non-empty list shows the sort row and hands the goods to the page with state 2. An empty
     * list shows the page's retry button and passes null with state 1. The page stores categoryId,
     * sort and sortType, which onPageSelected later compares; position must be a valid
     * goldFragments index.
     */
    fun handGoodsList(it: List<GoldChangeData.GoodsList>, position: Int, categoryId:Int,  sort: Int, sortType: String) {
        if (it!=null&&it.isNotEmpty()){
            binding.recyclerView.visibility = View.VISIBLE
            goldFragments[position].setGoldChangeData(it,2,categoryId,sort, sortType)
        }else{
            goldFragments[position].showRetryButton()
            goldFragments[position].setGoldChangeData(null,1,categoryId,sort, sortType)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any exception thrown while resizing is swallowed, and the banner keeps its previous size
        // and effect.
        try {
             // Here the width comes straight from screenWidthDp. For example, 360 dp gives 360 /
             // 2.3 = 156, which is converted with dp2px.
             bannerWidth = newConfig.screenWidthDp
             bannerHeight = (bannerWidth / bannerRatio).toInt()
             val params = binding.banner.layoutParams
             
             params.height =  if (bannerWidth > 375) BaseUtils.dp2px(150) else BaseUtils.dp2px(bannerHeight)
             
             binding.banner.layoutParams = params
             if (bannerWidth > 375){
                  // At 455 dp, rPx = (80 / 2) - 20 = 20, which is not above 20, so the gallery
                  // effect is reset.
                  val rPx = (((bannerWidth - 375) / 2) - 20)
                  if (rPx > 20) {
                       binding.banner.setBannerGalleryEffect(rPx,10)
                  } else {
                   binding.banner.setBannerGalleryEffect(0,0,0,1.0f)
                  }
             } else {
               binding.banner.setBannerGalleryEffect(0,0,0,1.0f)
             }
        } catch (ex: Exception) {
        }
    }
    
    /**
     * Reads goldFragments live, so after initGoldFragment replaces the list the count and pages
     * follow it.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = goldFragments.size
        override fun getItem(position: Int): Fragment = goldFragments[position]
        /**
         * Ids come from instance identity rather than position, so rebuilt pages get new ids
         * instead of FragmentPagerAdapter reusing old fragments found by their position ids.
         */
        override fun getItemId(position: Int): Long = System.identityHashCode(goldFragments[position]).toLong()
        override fun getPageTitle(position: Int): CharSequence? = mTitles[position]
    }
    
    private lateinit var myPagerAdapter: MyPagerAdapter
    private lateinit var goldShoppingAdapter: GoldShoppingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // init must run before addObserver and loadData, because both use viewModel, which init
        // assigns.
        binding = FragmentGlodShoppingBinding.inflate(inflater, container, false)
        init()
        addObserver()
        loadData()
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Taps on the selected option are ignored, as are taps while no page exists or the visible
        // page has no goods.
        if (view.id == R.id.tv_shopping_name) {
            // Taps on the selected option, or while there is no page or the current page has no
            // goods, are ignored.
            if (stringList[position].isSelect) return
            if (goldFragments.isEmpty() || goldFragments[currentPosition].getGoods().size == 0) return
            
            if (stringList[position].name == "综合排序") {
                sort = 1
                sortType = "asc"
            }
            if (stringList[position].name == "价格从低到高") {
                sort = 2
                sortType = "asc"
            }
            if (stringList[position].name == "价格从高到低") {
                sort = 2
                sortType = "desc"
            }
            // Captured so the result is delivered to the page that was visible at tap time, even
            // if the user swipes before it returns.
            val pos = currentPosition
            viewModel.getGoodsList(viewModelMainVM.getUserInfo.id, viewModel.categoryIdData.value!![pos].id, sort, sortType)
            {handGoodsList(it, pos, viewModel.categoryIdData.value!![pos].id,sort, sortType)}
            
            // Exactly one option stays selected, the tapped one.
            for (i in stringList.indices) {
                stringList[i].isSelect = (i == position)
            }
            goldShoppingAdapter.notifyDataSetChanged()
             // The visible page scrolls back to the top so the re-sorted list starts from its
             // first item.
             goldFragments[currentPosition].scrollToTop()
        }
    }
}
