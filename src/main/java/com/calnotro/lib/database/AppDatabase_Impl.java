/*
 * Gives the Room database its single table, social_user_info. The open delegate creates, drops and
 * validates that table, the invalidation tracker watches it, and clearAllTables empties it. When a
 * connection opens, onOpen passes it to createSchema, which starts the invalidation tracker.
 * Change tracking therefore begins only once a connection exists. The DAO is built lazily, once
 * per database instance, and cached in a volatile field that several threads may read. Type
 * converters come from the DAO's own list, while the auto-migration set and list are always empty.
 */
package com.calnotro.lib.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.social.dao.SocialRepository;
import app.social.dao.SocialUserDaoImpl;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the cached DAO. It is volatile so that a thread taking the unlocked path in getWalletDao
  // sees a fully constructed instance, not a half-published one.
  public volatile SocialRepository userInfoDao;

  // The delegate bundles the create, drop, open, migrate and validate steps that Room runs on a
  // connection. It is built with schema version 1 and the two hash strings.
  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first hash is the same string that createAllTables() writes into room_master_table, so a schema change
    // has to update both places together.
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(
        1, "a1913e0df8be2bc35b0e060d946235d0", "45478549882f885f17230d8f62461a81") {
      // Every statement here uses IF NOT EXISTS or INSERT OR REPLACE. Running it twice therefore
      // still leaves one table, one index and one hash row.
      @Override
      public void createAllTables(final SQLiteConnection _db) {
        // The composite primary key lets the same userId appear once per loginUserId. For example,
        // rows (1, 7) and (2, 7) coexist, but a second (1, 7) conflicts. loginUserId falls back to
        // 0 when an insert omits it.
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `social_user_info` (`loginUserId` INTEGER NOT NULL DEFAULT 0, `userId` INTEGER NOT NULL, `imUserId` TEXT, `nickName` TEXT, `profileUrl` TEXT, `socialAccName` TEXT, `bio` TEXT, `website` TEXT, `status` TEXT, `baned` INTEGER, `backdropUrl` TEXT, `managerGroupId` INTEGER, `privateManagerGroupId` INTEGER, `ownedGroupCount` INTEGER, `managerGroupName` TEXT, `effectiveTool` TEXT, `effectiveToolExpireTime` INTEGER, `createAt` INTEGER, `pulseAddress` TEXT, `totalCastCount` INTEGER, `totalAmount` TEXT, `relationshipStatus` INTEGER, `followerCount` INTEGER, `followeeCount` INTEGER, `walletAddressList` TEXT, `official` INTEGER, `soul_status` INTEGER, `soul_soulPassId` INTEGER, PRIMARY KEY(`loginUserId`, `userId`))");
        // This index covers the same two columns as the primary key. onValidateSchema expects it
        // under exactly this name, unique and in this column order.
        SQLite.execSQL(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_social_user_info_loginUserId_userId` ON `social_user_info` (`loginUserId`, `userId`)");
        SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash. Because the row is replaced rather than added, the
        // table keeps a single hash row.
        SQLite.execSQL(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1913e0df8be2bc35b0e060d946235d0')");
      }

      @Override
      public void onOpen(final SQLiteConnection _db) {
        // Starts invalidation tracking on the newly opened connection; see createSchema.
        createSchema(AppDatabase_Impl.this, _db);
      }

      @Override
      public void dropAllTables(final SQLiteConnection _db) {
        // Drops only the data table; room_master_table is left in place.
        SQLite.execSQL(_db, "DROP TABLE IF EXISTS `social_user_info`");
      }

      @Override
      public void onCreate(final SQLiteConnection _db) {
      }

      @Override
      public void onPostMigrate(final SQLiteConnection _db) {
      }

      @Override
      public void onPreMigrate(final SQLiteConnection _db) {
        // Clears full-text-search sync triggers before any migration statements run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for social_user_info column by column, then compares it with
      // what TableInfo.read finds on the connection. A difference in any column, index or foreign
      // key set fails validation.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection _db) {
        // The capacity of 28 matches the 28 columns put below.
        final HashMap<String, TableInfo.Column> _columnsSocialUserInfo = new HashMap<String, TableInfo.Column>(28);
        // The arguments are name, type, notNull, primary-key position (0 means not in the key) and
        // default value, followed by a trailing 1 shared by every column. loginUserId is key
        // column 1 with default "0", as in the CREATE TABLE.
        _columnsSocialUserInfo.put("loginUserId", new TableInfo.Column("loginUserId", "INTEGER", true, 1, "0", 1));
        // userId is key column 2 with no default, so every insert must supply it.
        _columnsSocialUserInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        // From here on, each column is nullable, has no default and sits outside the key.
        _columnsSocialUserInfo.put("imUserId", new TableInfo.Column("imUserId", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("socialAccName", new TableInfo.Column("socialAccName", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("baned", new TableInfo.Column("baned", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("backdropUrl", new TableInfo.Column("backdropUrl", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("managerGroupId", new TableInfo.Column("managerGroupId", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("privateManagerGroupId", new TableInfo.Column("privateManagerGroupId", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("ownedGroupCount", new TableInfo.Column("ownedGroupCount", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("managerGroupName", new TableInfo.Column("managerGroupName", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("effectiveTool", new TableInfo.Column("effectiveTool", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("effectiveToolExpireTime", new TableInfo.Column("effectiveToolExpireTime", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("pulseAddress", new TableInfo.Column("pulseAddress", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("totalCastCount", new TableInfo.Column("totalCastCount", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("relationshipStatus", new TableInfo.Column("relationshipStatus", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("followeeCount", new TableInfo.Column("followeeCount", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("walletAddressList", new TableInfo.Column("walletAddressList", "TEXT", false, 0, null, 1));
        _columnsSocialUserInfo.put("official", new TableInfo.Column("official", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("soul_status", new TableInfo.Column("soul_status", "INTEGER", false, 0, null, 1));
        _columnsSocialUserInfo.put("soul_soulPassId", new TableInfo.Column("soul_soulPassId", "INTEGER", false, 0, null, 1));
        // An empty foreign key set means an on-disk table that declares any foreign key fails the
        // comparison.
        final HashSet _foreignKeysSocialUserInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSocialUserInfo = new HashSet<TableInfo.Index>(1);
        // Must mirror the index created in createAllTables: same name, unique, columns in the
        // order loginUserId then userId, both ascending.
        _indicesSocialUserInfo.add(new TableInfo.Index("index_social_user_info_loginUserId_userId", true, Arrays.asList("loginUserId", "userId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSocialUserInfo = new TableInfo("social_user_info", _columnsSocialUserInfo, _foreignKeysSocialUserInfo, _indicesSocialUserInfo);
        // Reads the live table's columns, foreign keys and indices from the connection, for
        // comparison with the expected description.
        final TableInfo _existingSocialUserInfo = TableInfo.read(_db, "social_user_info");
        if (!_infoSocialUserInfo.equals(_existingSocialUserInfo)) {
          // The message names the entity class and prints both the expected and the found
          // descriptions, so the differing part can be spotted.
          return new RoomOpenDelegate.ValidationResult(false, "social_user_info(com.calnotro.lib.model.user.SocialUserInfo).\n"
                  + " Expected:\n" + _infoSocialUserInfo + "\n"
                  + " Found:\n" + _existingSocialUserInfo);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  // Registers social_user_info as the only tracked table, with no shadow tables and no views
  // mapped onto it.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_user_info");
  }

  // Maps the DAO interface to the converter classes that SocialUserDaoImpl.getRequiredConverters
  // returns.
  @Override
  public Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SocialRepository.class, SocialUserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so each call returns a new empty set.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  // The specs map is ignored, and each call returns a new empty list.
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  // Empties social_user_info through the base class's performClear, passing false as its first
  // argument.
  @Override
  public void clearAllTables() {
    super.performClear(false, "social_user_info");
  }

  // Uses double-checked locking. The unlocked read is the fast path once the DAO exists. The
  // second null check inside the lock stops two racing threads from each building a
  // SocialUserDaoImpl.
  @Override
  public SocialRepository getWalletDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          userInfoDao = new SocialUserDaoImpl(this);
        }
        return userInfoDao;
      }
    }
  }

  // Static so the anonymous delegate can call it with the outer instance. Its only work is
  // initialising the invalidation tracker on the given connection.
  public static void createSchema(AppDatabase_Impl _db, SQLiteConnection db) {
    _db.internalInitInvalidationTracker(db);
  }
}
