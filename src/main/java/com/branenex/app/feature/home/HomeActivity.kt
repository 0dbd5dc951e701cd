package com.branenex.app.feature.home

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.binding.BottomNavBinding
import com.branenex.app.R
import com.branenex.app.base.BaseActivity
import com.branenex.app.feature.magazines.MagazineListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The signed-in home: the home graph's tabs under a bottom navigation bar. */
class HomeActivity : BaseActivity() {

    val viewModel: MagazineListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_home, null) as ConstraintLayout
        val binding = BottomNavBinding(root, root.findViewById(R.id.bottomNav))
        setContentView(binding.root)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment).navController
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        bindViewModel(viewModel, navController)
    }
}
