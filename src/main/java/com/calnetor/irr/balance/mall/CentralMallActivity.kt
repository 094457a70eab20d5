/*
 * Shows a CentralMallFragment by setting the layout and adding the fragment into that layout's
 * R.id.main container when the activity is created.
 */
package com.calnetor.irr.balance.mall

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.irr.balance.R

class CentralMallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_central_mall_activiry)

        val fragment = CentralMallFragment()
        // commit() schedules the transaction, so the fragment attaches after onCreate returns.
        supportFragmentManager.beginTransaction().add(R.id.main, fragment).commit()
    }
}
