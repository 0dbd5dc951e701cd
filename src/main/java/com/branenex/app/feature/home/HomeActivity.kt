/*
 * Sets up the signed-in home screen in order. It inflates the layout and links the bottom bar to
 * the nav host's controller, so tab taps navigate. It then binds the view model for shared
 * loading, error and navigation handling, and observes link events that open the reader or the
 * issue detail screen. The push link handler is called last, once both observers are registered.
 */
package com.branenex.app.feature.home

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.binding.BottomNavBinding
import com.branenex.app.R
import com.branenex.app.base.BaseActivity
import com.branenex.app.feature.detail.ProductDetailActivity
import com.branenex.app.feature.magazines.MagazineListViewModel
import com.branenex.app.feature.reader.ReaderActivity
import com.branenex.app.firebase.PushDeepLinkHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in home: the home graph's tabs under a bottom navigation bar. A link MainActivity
 * leaves pending for a signed-in person (app link or push "url") runs here.
 */
class HomeActivity : BaseActivity() {

    val viewModel: MagazineListViewModel by viewModel()
    private val pushDeepLinkHandler: PushDeepLinkHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_home, null) as ConstraintLayout
        // The binding is built by hand from the inflated root and its bottomNav view.
        val binding = BottomNavBinding(root, root.findViewById(R.id.bottomNav))
        setContentView(binding.root)
        // The view is found only after setContentView, and the cast needs nav_host_home in
        // activity_home to be a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        bindViewModel(viewModel, navController)
        // The event value is destructured into the issue file and an article id, and the article
        // id is opened as the reader's page.
        viewModel.linkReaderEvent.observe(this) { (file, articleId) -> ReaderActivity.startReader(this, file, page = articleId) }
        viewModel.linkIssueEvent.observe(this) { startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("issue", it)) }
        pushDeepLinkHandler.handle(this, viewModel)
    }
}
