/*
 * Stores and reads per-account social profile rows in the social_user_info table of a Room
 * database, keyed by the pair loginUserId and userId. Writes go through saveUserInfo, which runs
 * insertUserInTransaction inside a suspending write transaction. That method hands the entity to
 * an upsert adapter built in the constructor from a 28-column INSERT and a matching UPDATE. Reads
 * go through observePage, which wraps queryUser in a Flow that re-runs whenever the table changes.
 * The bind methods and queryUser share one column mapping: booleans as 1, 0 or NULL, the wallet
 * list as JSON text through the shared converters instance, and the soul pass as two flattened
 * soul_ columns.
 */
package app.social.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import com.calnotro.lib.database.Converters;
import com.calnotro.lib.model.user.SocialUserInfo;
import com.calnotro.lib.model.user.SoulPassBean;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * All database access goes through __db, and the only per-instance state is the final fields set
 * at construction.
 */
public final class SocialUserDaoImpl implements SocialRepository {
   /**
    * Shared by both bind methods and by queryUser, so writes and reads use the same JSON form for
    * walletAddressList; changing it changes how rows that are already stored are read back.
    */
   public final Converters converters = new Converters();
   public final RoomDatabase __db;
   /**
    * Upsert tries the INSERT first and falls back to the UPDATE when a row with the same key
    * already exists, so saving the same loginUserId and userId twice overwrites the row instead of
    * failing.
    */
   public final EntityUpsertAdapter<SocialUserInfo> __insertionAdapterOfSocialUserInfo;

   /**
    * Only wires up the adapters and runs no SQL; the database must already define social_user_info
    * with every column named in the queries, or the first statement fails.
    */
   public SocialUserDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      // The insert adapter binds every column for a new row; this class uses it only through the
      // upsert, never on its own.
      this.__insertionAdapterOfSocialUserInfo = new EntityUpsertAdapter<SocialUserInfo>(new EntityInsertAdapter<SocialUserInfo>() {
         @Override
         public String createQuery() {
            // The column order here fixes the bind indexes: the Nth column name receives
            // placeholder N in bind, so adding or reordering a column means changing this list,
            // the placeholder count of 28 and every index below together.
            return "INSERT INTO `social_user_info` (`loginUserId`,`userId`,`imUserId`,`nickName`,`profileUrl`,`socialAccName`,`bio`,`website`,`status`,`baned`,`backdropUrl`,`managerGroupId`,`privateManagerGroupId`,`ownedGroupCount`,`managerGroupName`,`effectiveTool`,`effectiveToolExpireTime`,`createAt`,`pulseAddress`,`totalCastCount`,`totalAmount`,`relationshipStatus`,`followerCount`,`followeeCount`,`walletAddressList`,`official`,`soul_status`,`soul_soulPassId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, SocialUserInfo entity) {
            // The key columns are bound with no null check, unlike every other column; together
            // they form the pair that the update and queryUser match on.
            statement.bindLong(1, (long)entity.getLoginUserId());
            statement.bindLong(2, (long)entity.getUserId());
            // Each nullable text field follows one pattern: null becomes SQL NULL and anything
            // else is stored as text, so an empty string stays distinct from NULL.
            if (entity.getImUserId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getImUserId());
            }

            if (entity.getNickName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getNickName());
            }

            if (entity.getProfileUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getProfileUrl());
            }

            if (entity.getSocialAccName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getSocialAccName());
            }

            if (entity.getBio() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getBio());
            }

            if (entity.getWebsite() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getWebsite());
            }

            if (entity.getStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getStatus());
            }

            // baned is read from the field rather than through a getter. The three-state Boolean
            // maps true to 1, false to 0 and null to NULL, which keeps unknown apart from false.
            Boolean baned = entity.baned;
            // Reused for official below, where every path assigns it again, so the baned value
            // never carries over.
            Integer flagValue;
            if (baned == null) {
               flagValue = null;
            } else {
               flagValue = baned ? 1 : 0;
            }

            if (flagValue == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)flagValue);
            }

            if (entity.getBackdropUrl() == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, entity.getBackdropUrl());
            }

            // Numeric wrappers are widened to long for binding; a null wrapper becomes NULL rather
            // than 0, so a missing id or count stays unknown instead of reading back as zero.
            if (entity.getManagerGroupId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)entity.getManagerGroupId());
            }

            if (entity.getPrivateManagerGroupId() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)entity.getPrivateManagerGroupId());
            }

            if (entity.getOwnedGroupCount() == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, (long)entity.getOwnedGroupCount());
            }

            if (entity.getManagerGroupName() == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, entity.getManagerGroupName());
            }

            if (entity.getEffectiveTool() == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, entity.getEffectiveTool());
            }

            // Expire time and createAt are bound at full 64-bit width, and queryUser reads them
            // back as Long without narrowing.
            if (entity.getEffectiveToolExpireTime() == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)entity.getEffectiveToolExpireTime());
            }

            if (entity.getCreateAt() == null) {
               statement.bindNull(18);
            } else {
               statement.bindLong(18, (long)entity.getCreateAt());
            }

            if (entity.getPulseAddress() == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, entity.getPulseAddress());
            }

            if (entity.getTotalCastCount() == null) {
               statement.bindNull(20);
            } else {
               statement.bindLong(20, (long)entity.getTotalCastCount());
            }

            // totalAmount is bound as text, not as a number, so the stored value is exactly the
            // string held and no numeric rounding takes place.
            if (entity.getTotalAmount() == null) {
               statement.bindNull(21);
            } else {
               statement.bindText(21, entity.getTotalAmount());
            }

            if (entity.getRelationshipStatus() == null) {
               statement.bindNull(22);
            } else {
               statement.bindLong(22, (long)entity.getRelationshipStatus());
            }

            if (entity.getFollowerCount() == null) {
               statement.bindNull(23);
            } else {
               statement.bindLong(23, (long)entity.getFollowerCount());
            }

            if (entity.getFolloweeCount() == null) {
               statement.bindNull(24);
            } else {
               statement.bindLong(24, (long)entity.getFolloweeCount());
            }

            // The converters serialize the wallet list to JSON; if toJson returns null the column
            // gets NULL, and queryUser passes that NULL straight back to fromJson.
            String walletAddressJson = SocialUserDaoImpl.this.converters.toJson(entity.getWalletAddressList());
            if (walletAddressJson == null) {
               statement.bindNull(25);
            } else {
               statement.bindText(25, walletAddressJson);
            }

            // official is read through its getter, but it gets the same mapping as baned: 1, 0 or
            // NULL.
            Boolean official = entity.getOfficial();
            if (official == null) {
               flagValue = null;
            } else {
               flagValue = official ? 1 : 0;
            }

            if (flagValue == null) {
               statement.bindNull(26);
            } else {
               statement.bindLong(26, (long)flagValue);
            }

            // The soul pass is flattened into soul_status and soul_soulPassId. A null soul pass
            // writes NULL to both, and so does a bean whose two fields are both null; queryUser
            // reads either case back as a null soul pass.
            SoulPassBean soulPass = entity.getSoulPass();
            if (soulPass != null) {
               if (soulPass.getStatus() == null) {
                  statement.bindNull(27);
               } else {
                  statement.bindLong(27, (long)soulPass.getStatus());
               }

               if (soulPass.getSoulPassId() == null) {
                  statement.bindNull(28);
               } else {
                  statement.bindLong(28, (long)soulPass.getSoulPassId());
               }
            } else {
               statement.bindNull(27);
               statement.bindNull(28);
            }

         }
      }, new EntityDeleteOrUpdateAdapter<SocialUserInfo>() {
         // The update adapter is used only by the upsert, when the insert hits an existing key.
         @Override
         public String createQuery() {
            // Sets all 28 columns, including the two key columns, then matches the row by
            // loginUserId and userId at placeholders 29 and 30; if no row matches, nothing
            // changes.
            return "UPDATE `social_user_info` SET `loginUserId` = ?,`userId` = ?,`imUserId` = ?,`nickName` = ?,`profileUrl` = ?,`socialAccName` = ?,`bio` = ?,`website` = ?,`status` = ?,`baned` = ?,`backdropUrl` = ?,`managerGroupId` = ?,`privateManagerGroupId` = ?,`ownedGroupCount` = ?,`managerGroupName` = ?,`effectiveTool` = ?,`effectiveToolExpireTime` = ?,`createAt` = ?,`pulseAddress` = ?,`totalCastCount` = ?,`totalAmount` = ?,`relationshipStatus` = ?,`followerCount` = ?,`followeeCount` = ?,`walletAddressList` = ?,`official` = ?,`soul_status` = ?,`soul_soulPassId` = ? WHERE `loginUserId` = ? AND `userId` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, SocialUserInfo entity) {
            // Indexes 1 to 28 mirror the insert binding exactly. The key columns get the same
            // values used in the WHERE clause, so the SET never moves a row to a different key.
            statement.bindLong(1, (long)entity.getLoginUserId());
            statement.bindLong(2, (long)entity.getUserId());
            if (entity.getImUserId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getImUserId());
            }

            if (entity.getNickName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getNickName());
            }

            if (entity.getProfileUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getProfileUrl());
            }

            if (entity.getSocialAccName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getSocialAccName());
            }

            if (entity.getBio() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getBio());
            }

            if (entity.getWebsite() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getWebsite());
            }

            if (entity.getStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getStatus());
            }

            // Same three-state mapping as in the insert: true to 1, false to 0, null to NULL.
            Boolean baned = entity.baned;
            Integer flagValue;
            if (baned == null) {
               flagValue = null;
            } else {
               flagValue = baned ? 1 : 0;
            }

            if (flagValue == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)flagValue);
            }

            if (entity.getBackdropUrl() == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, entity.getBackdropUrl());
            }

            if (entity.getManagerGroupId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)entity.getManagerGroupId());
            }

            if (entity.getPrivateManagerGroupId() == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)entity.getPrivateManagerGroupId());
            }

            if (entity.getOwnedGroupCount() == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, (long)entity.getOwnedGroupCount());
            }

            if (entity.getManagerGroupName() == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, entity.getManagerGroupName());
            }

            if (entity.getEffectiveTool() == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, entity.getEffectiveTool());
            }

            if (entity.getEffectiveToolExpireTime() == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)entity.getEffectiveToolExpireTime());
            }

            if (entity.getCreateAt() == null) {
               statement.bindNull(18);
            } else {
               statement.bindLong(18, (long)entity.getCreateAt());
            }

            if (entity.getPulseAddress() == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, entity.getPulseAddress());
            }

            if (entity.getTotalCastCount() == null) {
               statement.bindNull(20);
            } else {
               statement.bindLong(20, (long)entity.getTotalCastCount());
            }

            if (entity.getTotalAmount() == null) {
               statement.bindNull(21);
            } else {
               statement.bindText(21, entity.getTotalAmount());
            }

            if (entity.getRelationshipStatus() == null) {
               statement.bindNull(22);
            } else {
               statement.bindLong(22, (long)entity.getRelationshipStatus());
            }

            if (entity.getFollowerCount() == null) {
               statement.bindNull(23);
            } else {
               statement.bindLong(23, (long)entity.getFollowerCount());
            }

            if (entity.getFolloweeCount() == null) {
               statement.bindNull(24);
            } else {
               statement.bindLong(24, (long)entity.getFolloweeCount());
            }

            // Same JSON encoding as the insert, so both paths store the list identically.
            String walletAddressJson = SocialUserDaoImpl.this.converters.toJson(entity.getWalletAddressList());
            if (walletAddressJson == null) {
               statement.bindNull(25);
            } else {
               statement.bindText(25, walletAddressJson);
            }

            Boolean official = entity.getOfficial();
            if (official == null) {
               flagValue = null;
            } else {
               flagValue = official ? 1 : 0;
            }

            if (flagValue == null) {
               statement.bindNull(26);
            } else {
               statement.bindLong(26, (long)flagValue);
            }

            // Same flattening as the insert: a missing bean writes NULL to both soul columns.
            SoulPassBean soulPass = entity.getSoulPass();
            if (soulPass != null) {
               if (soulPass.getStatus() == null) {
                  statement.bindNull(27);
               } else {
                  statement.bindLong(27, (long)soulPass.getStatus());
               }

               if (soulPass.getSoulPassId() == null) {
                  statement.bindNull(28);
               } else {
                  statement.bindLong(28, (long)soulPass.getSoulPassId());
               }
            } else {
               statement.bindNull(27);
               statement.bindNull(28);
            }

            // primary key for the WHERE clause
            statement.bindLong(29, (long)entity.getLoginUserId());
            statement.bindLong(30, (long)entity.getUserId());
         }
      });
   }

   /**
    * Reports that no converter instances need to be supplied from outside; the Converters this
    * class uses is the one it creates itself.
    */
   public static List getRequiredConverters() {
      // The raw EMPTY_LIST is immutable, so a caller can't add entries to it.
      return Collections.EMPTY_LIST;
   }

   /**
    * The flags ask for a writable connection (not read-only) inside a transaction, so the upsert's
    * insert and any fallback update commit or roll back together. Seen from Java as a Kotlin
    * suspend function, the returned Object is either Unit or the coroutine suspension marker.
    */
   @Override
   public Object saveUserInfo(final SocialUserInfo info, final Continuation<? super Unit> $completion) {
      // The lambda's result, Unit, becomes the result of the suspended call.
      return DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection _connection) -> {
         return SocialUserDaoImpl.this.insertUserInTransaction(info, _connection);
      }, $completion);
   }

   /**
    * Returns a Flow that runs queryUser on a connection outside a transaction and runs it again
    * each time Room reports a change to social_user_info. A save for any user therefore
    * re-queries, even when this row did not change, and the flow emits null while no row matches.
    */
   @Override
   public Flow<SocialUserInfo> observePage(final int loginUserId, final int userId) {
      // The table array is what the flow watches; a query that also read other tables would need
      // them listed here to pick up their changes.
      return FlowUtil.createFlow(this.__db, false, new String[]{"social_user_info"}, (SQLiteConnection _connection) -> {
         return SocialUserDaoImpl.this.queryUser(loginUserId, userId, _connection);
      });
   }

   /**
    * Runs on the connection the caller supplies and opens no transaction itself. It returns the
    * first row matching both ids, mapped to SocialUserInfo, or null if there is none.
    */
   public final SocialUserInfo queryUser(int loginUserId, int userId, SQLiteConnection _connection) {
      // LIMIT 1 means at most one row is stepped through, even if several rows share the key pair.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM social_user_info WHERE loginUserId = ? AND userId = ? LIMIT 1");

      SocialUserInfo _result;
      // The finally block closes the statement on every path, including when a column lookup or a
      // read throws.
      try {
         _stmt.bindLong(1, (long)loginUserId);
         _stmt.bindLong(2, (long)userId);
         // Columns are located by name once, before stepping, so the mapping holds whatever order
         // SELECT * returns them in; a missing column throws here before any row is read.
         int _columnIndexOfLoginUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginUserId");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
         int _columnIndexOfImUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imUserId");
         int _columnIndexOfNickName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickName");
         int _columnIndexOfProfileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileUrl");
         int _columnIndexOfSocialAccName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "socialAccName");
         int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
         int _columnIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfBaned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baned");
         int _columnIndexOfBackdropUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backdropUrl");
         int _columnIndexOfManagerGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managerGroupId");
         int _columnIndexOfPrivateManagerGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "privateManagerGroupId");
         int _columnIndexOfOwnedGroupCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownedGroupCount");
         int _columnIndexOfManagerGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managerGroupName");
         int _columnIndexOfEffectiveTool = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "effectiveTool");
         int _columnIndexOfEffectiveToolExpireTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "effectiveToolExpireTime");
         int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createAt");
         int _columnIndexOfPulseAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pulseAddress");
         int _columnIndexOfTotalCastCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalCastCount");
         int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalAmount");
         int _columnIndexOfRelationshipStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationshipStatus");
         int _columnIndexOfFollowerCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followerCount");
         int _columnIndexOfFolloweeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followeeCount");
         int _columnIndexOfWalletAddressList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "walletAddressList");
         int _columnIndexOfOfficial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "official");
         int _columnIndexOfSoulPass_status = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soul_status");
         int _columnIndexOfSoulPass_soulPassId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "soul_soulPassId");
         // step returns false when no row matches, which leads to the null result below.
         if (_stmt.step()) {
            // Stored longs are narrowed with an int cast, so a value outside int range keeps only
            // its low 32 bits; for example, 4294967297 reads back as 1.
            int _tmpLoginUserId = (int)_stmt.getLong(_columnIndexOfLoginUserId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            String _tmpImUserId;
            if (_stmt.isNull(_columnIndexOfImUserId)) {
               _tmpImUserId = null;
            } else {
               _tmpImUserId = _stmt.getText(_columnIndexOfImUserId);
            }

            String _tmpNickName;
            if (_stmt.isNull(_columnIndexOfNickName)) {
               _tmpNickName = null;
            } else {
               _tmpNickName = _stmt.getText(_columnIndexOfNickName);
            }

            String _tmpProfileUrl;
            if (_stmt.isNull(_columnIndexOfProfileUrl)) {
               _tmpProfileUrl = null;
            } else {
               _tmpProfileUrl = _stmt.getText(_columnIndexOfProfileUrl);
            }

            String _tmpSocialAccName;
            if (_stmt.isNull(_columnIndexOfSocialAccName)) {
               _tmpSocialAccName = null;
            } else {
               _tmpSocialAccName = _stmt.getText(_columnIndexOfSocialAccName);
            }

            String _tmpBio;
            if (_stmt.isNull(_columnIndexOfBio)) {
               _tmpBio = null;
            } else {
               _tmpBio = _stmt.getText(_columnIndexOfBio);
            }

            String _tmpWebsite;
            if (_stmt.isNull(_columnIndexOfWebsite)) {
               _tmpWebsite = null;
            } else {
               _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            // Booleans come back through an Integer: NULL stays null, 0 becomes false and any
            // other value becomes true, so a stored 2 reads as true.
            Integer _tmpBaned;
            if (_stmt.isNull(_columnIndexOfBaned)) {
               _tmpBaned = null;
            } else {
               _tmpBaned = (int)_stmt.getLong(_columnIndexOfBaned);
            }

            Boolean _tmpBanedValue;
            if (_tmpBaned == null) {
               _tmpBanedValue = null;
            } else {
               _tmpBanedValue = _tmpBaned != 0;
            }

            String _tmpBackdropUrl;
            if (_stmt.isNull(_columnIndexOfBackdropUrl)) {
               _tmpBackdropUrl = null;
            } else {
               _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl);
            }

            Integer _tmpManagerGroupId;
            if (_stmt.isNull(_columnIndexOfManagerGroupId)) {
               _tmpManagerGroupId = null;
            } else {
               _tmpManagerGroupId = (int)_stmt.getLong(_columnIndexOfManagerGroupId);
            }

            Integer _tmpPrivateManagerGroupId;
            if (_stmt.isNull(_columnIndexOfPrivateManagerGroupId)) {
               _tmpPrivateManagerGroupId = null;
            } else {
               _tmpPrivateManagerGroupId = (int)_stmt.getLong(_columnIndexOfPrivateManagerGroupId);
            }

            Integer _tmpOwnedGroupCount;
            if (_stmt.isNull(_columnIndexOfOwnedGroupCount)) {
               _tmpOwnedGroupCount = null;
            } else {
               _tmpOwnedGroupCount = (int)_stmt.getLong(_columnIndexOfOwnedGroupCount);
            }

            String _tmpManagerGroupName;
            if (_stmt.isNull(_columnIndexOfManagerGroupName)) {
               _tmpManagerGroupName = null;
            } else {
               _tmpManagerGroupName = _stmt.getText(_columnIndexOfManagerGroupName);
            }

            String _tmpEffectiveTool;
            if (_stmt.isNull(_columnIndexOfEffectiveTool)) {
               _tmpEffectiveTool = null;
            } else {
               _tmpEffectiveTool = _stmt.getText(_columnIndexOfEffectiveTool);
            }

            // Unlike the int fields, expire time and createAt keep their full 64-bit value.
            Long _tmpEffectiveToolExpireTime;
            if (_stmt.isNull(_columnIndexOfEffectiveToolExpireTime)) {
               _tmpEffectiveToolExpireTime = null;
            } else {
               _tmpEffectiveToolExpireTime = _stmt.getLong(_columnIndexOfEffectiveToolExpireTime);
            }

            Long _tmpCreateAt;
            if (_stmt.isNull(_columnIndexOfCreateAt)) {
               _tmpCreateAt = null;
            } else {
               _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt);
            }

            String _tmpPulseAddress;
            if (_stmt.isNull(_columnIndexOfPulseAddress)) {
               _tmpPulseAddress = null;
            } else {
               _tmpPulseAddress = _stmt.getText(_columnIndexOfPulseAddress);
            }

            Integer _tmpTotalCastCount;
            if (_stmt.isNull(_columnIndexOfTotalCastCount)) {
               _tmpTotalCastCount = null;
            } else {
               _tmpTotalCastCount = (int)_stmt.getLong(_columnIndexOfTotalCastCount);
            }

            // Read back as text, matching how the insert bound it.
            String _tmpTotalAmount;
            if (_stmt.isNull(_columnIndexOfTotalAmount)) {
               _tmpTotalAmount = null;
            } else {
               _tmpTotalAmount = _stmt.getText(_columnIndexOfTotalAmount);
            }

            Integer _tmpRelationshipStatus;
            if (_stmt.isNull(_columnIndexOfRelationshipStatus)) {
               _tmpRelationshipStatus = null;
            } else {
               _tmpRelationshipStatus = (int)_stmt.getLong(_columnIndexOfRelationshipStatus);
            }

            Integer _tmpFollowerCount;
            if (_stmt.isNull(_columnIndexOfFollowerCount)) {
               _tmpFollowerCount = null;
            } else {
               _tmpFollowerCount = (int)_stmt.getLong(_columnIndexOfFollowerCount);
            }

            Integer _tmpFolloweeCount;
            if (_stmt.isNull(_columnIndexOfFolloweeCount)) {
               _tmpFolloweeCount = null;
            } else {
               _tmpFolloweeCount = (int)_stmt.getLong(_columnIndexOfFolloweeCount);
            }

            String _tmpWalletAddressListJson;
            if (_stmt.isNull(_columnIndexOfWalletAddressList)) {
               _tmpWalletAddressListJson = null;
            } else {
               _tmpWalletAddressListJson = _stmt.getText(_columnIndexOfWalletAddressList);
            }

            // fromJson gets the raw column text, or null when the column is NULL; what it returns
            // for null depends on Converters.
            List _tmpWalletAddressList = this.converters.fromJson(_tmpWalletAddressListJson);
            Integer _tmpOfficial;
            if (_stmt.isNull(_columnIndexOfOfficial)) {
               _tmpOfficial = null;
            } else {
               _tmpOfficial = (int)_stmt.getLong(_columnIndexOfOfficial);
            }

            Boolean _tmpOfficialValue;
            if (_tmpOfficial == null) {
               _tmpOfficialValue = null;
            } else {
               _tmpOfficialValue = _tmpOfficial != 0;
            }

            SoulPassBean _tmpSoulPass;
            // A soul pass is built when at least one of its two columns is non-NULL. With status 1
            // and the id NULL, the bean becomes (1, null); with both NULL, the field is null.
            if (!_stmt.isNull(_columnIndexOfSoulPass_status) || !_stmt.isNull(_columnIndexOfSoulPass_soulPassId)) {
               Integer _tmpSoulStatus;
               if (_stmt.isNull(_columnIndexOfSoulPass_status)) {
                  _tmpSoulStatus = null;
               } else {
                  _tmpSoulStatus = (int)_stmt.getLong(_columnIndexOfSoulPass_status);
               }

               Integer _tmpSoulPassId;
               if (_stmt.isNull(_columnIndexOfSoulPass_soulPassId)) {
                  _tmpSoulPassId = null;
               } else {
                  _tmpSoulPassId = (int)_stmt.getLong(_columnIndexOfSoulPass_soulPassId);
               }

               _tmpSoulPass = new SoulPassBean(_tmpSoulStatus, _tmpSoulPassId);
            } else {
               _tmpSoulPass = null;
            }

            // Arguments follow the SocialUserInfo constructor, not the column order: the soul pass
            // comes ninth, between website and status, so reordering either side means updating
            // this call to match.
            _result = new SocialUserInfo(_tmpLoginUserId, _tmpUserId, _tmpImUserId, _tmpNickName, _tmpProfileUrl, _tmpSocialAccName, _tmpBio, _tmpWebsite, _tmpSoulPass, _tmpStatus, _tmpBanedValue, _tmpBackdropUrl, _tmpManagerGroupId, _tmpPrivateManagerGroupId, _tmpOwnedGroupCount, _tmpManagerGroupName, _tmpEffectiveTool, _tmpEffectiveToolExpireTime, _tmpCreateAt, _tmpPulseAddress, _tmpTotalCastCount, _tmpTotalAmount, _tmpRelationshipStatus, _tmpFollowerCount, _tmpFolloweeCount, _tmpWalletAddressList, _tmpOfficialValue);
         } else {
            // With no matching row, the caller gets null, and so does each emission of
            // observePage's flow.
            _result = null;
         }
      } finally {
         // Closing here releases the prepared statement even when a column lookup or a read has
         // thrown.
         _stmt.close();
      }

      return _result;
   }

   /**
    * Expects a connection that is already inside a write transaction, as saveUserInfo provides. It
    * returns Unit.INSTANCE so it fits the lambda that performSuspending runs.
    */
   public final Unit insertUserInTransaction(SocialUserInfo info, SQLiteConnection _connection) {
      // Any failure from the upsert other than a key conflict propagates out and rolls back the
      // surrounding transaction.
      this.__insertionAdapterOfSocialUserInfo.upsert(_connection, info);
      return Unit.INSTANCE;
   }
}
