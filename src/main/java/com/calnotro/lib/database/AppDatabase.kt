/*
 * Declares a Room database that exposes a SocialRepository through getWalletDao.
 */
package com.calnotro.lib.database

import androidx.room.RoomDatabase
import app.social.dao.SocialRepository

abstract class AppDatabase : RoomDatabase() {
    abstract fun getWalletDao(): SocialRepository

}
