/*
 * Maps Person objects to and from rows of the PERSON table. Properties fixes each column's
 * ordinal, Java type, primary-key flag and column name. The two bindValues overloads write a
 * Person's fields into a prepared statement at slot ordinal + 1, and readEntity rebuilds a Person
 * by reading cursor column ordinal. All three rely on the same 25-column order, so statements and
 * cursors passed in must list their columns in Properties order. Settings given to the constructor
 * go straight to BaseDao.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import model.Person;

import dao.BaseDao;
import dao.ColumnProperty;

import config.DaoSettings;

import database.DatabaseStatement;

/** 
 * DAO for table "PERSON".
*/
public class PersonDao extends BaseDao {

    /**
     * Name of the table this class reads and writes; the Properties entries name its columns.
     */
    public static final String TABLENAME = "PERSON";

    /**
     * Properties of entity Person.<br/>
     * Can be used for referencing column names.
     */
    @SuppressWarnings("unused")
    public static class Properties{
        /**
         * Each entry is (ordinal, Java type, primary-key flag, column name). Only Id_key, on
         * column _id, is flagged as primary key, and its Long type lets it be null, which
         * bindValues turns into an unbound slot 1.
         */
        public final static ColumnProperty Id_key = new ColumnProperty(0, Long.class, true, "_id");
        public final static ColumnProperty Birth_day = new ColumnProperty(1, String.class, false, "BIRTH_DAY");
        /**
         * Code_account, Code_total, Level_integral and Total_account are double, so readEntity
         * uses getDouble for them and bindValues binds them without a null check.
         */
        public final static ColumnProperty Code_account = new ColumnProperty(2, double.class, false, "CODE_ACCOUNT");
        public final static ColumnProperty Code_total = new ColumnProperty(3, double.class, false, "CODE_TOTAL");
        public final static ColumnProperty Email = new ColumnProperty(4, String.class, false, "EMAIL");
        public final static ColumnProperty Head_img = new ColumnProperty(5, String.class, false, "HEAD_IMG");
        public final static ColumnProperty Id = new ColumnProperty(6, String.class, false, "ID");
        public final static ColumnProperty Level_integral = new ColumnProperty(7, double.class, false, "LEVEL_INTEGRAL");
        public final static ColumnProperty Member_code = new ColumnProperty(8, String.class, false, "MEMBER_CODE");
        /**
         * Next_level_integral is text, unlike Level_integral at ordinal 7, so it goes through
         * bindString and getString.
         */
        public final static ColumnProperty Next_level_integral = new ColumnProperty(9, String.class, false, "NEXT_LEVEL_INTEGRAL");
        public final static ColumnProperty Nick_name = new ColumnProperty(10, String.class, false, "NICK_NAME");
        public final static ColumnProperty Phone = new ColumnProperty(11, String.class, false, "PHONE");
        public final static ColumnProperty Qq = new ColumnProperty(12, String.class, false, "QQ");
        public final static ColumnProperty Real_name = new ColumnProperty(13, String.class, false, "REAL_NAME");
        /**
         * Sex, Vip, GuardType, Officer and Is_vip are int columns; bindValues widens them with
         * bindLong and readEntity reads them back with getInt.
         */
        public final static ColumnProperty Sex = new ColumnProperty(14, int.class, false, "SEX");
        public final static ColumnProperty Total_account = new ColumnProperty(15, double.class, false, "TOTAL_ACCOUNT");
        public final static ColumnProperty User_name = new ColumnProperty(16, String.class, false, "USER_NAME");
        public final static ColumnProperty Vip = new ColumnProperty(17, int.class, false, "VIP");
        public final static ColumnProperty Wechat = new ColumnProperty(18, String.class, false, "WECHAT");
        public final static ColumnProperty GetOn_line_group_id = new ColumnProperty(19, String.class, false, "GET_ON_LINE_GROUP_ID");
        public final static ColumnProperty GuardType = new ColumnProperty(20, int.class, false, "GUARD_TYPE");
        public final static ColumnProperty Officer = new ColumnProperty(21, int.class, false, "OFFICER");
        public final static ColumnProperty Noble_car_url = new ColumnProperty(22, String.class, false, "NOBLE_CAR_URL");
        public final static ColumnProperty Noble_car_name = new ColumnProperty(23, String.class, false, "NOBLE_CAR_NAME");
        /**
         * Is_vip holds the last ordinal, 24, which matches the last cursor index read in
         * readEntity and bind slot 25.
         */
        public final static ColumnProperty Is_vip = new ColumnProperty(24, int.class, false, "IS_VIP");
    }


    /**
     * Passes the settings to BaseDao unchanged; this class keeps no state of its own.
     */
    public PersonDao(DaoSettings config) {
        super(config);
    }

    /**
     * Binds one Person into an insert or update statement. Bind slot n holds the column whose
     * Properties ordinal is n - 1, so EMAIL (ordinal 4) goes to slot 5. Adding, removing or
     * reordering a column means updating this method, the DatabaseStatement overload, readEntity and
     * Properties together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        Person entity = (Person) object;
        // Clearing first resets every slot to NULL, so a null String or Id_key left unbound below
        // is written as NULL instead of a value from the statement's previous use.
        stmt.clearBindings();
 
        // Id_key may be null; when it is, slot 1 is simply left NULL after the clear above.
        Long id_key = entity.getId_key();
        if (id_key != null) {
            stmt.bindLong(1, id_key);
        }
 
        String birth_day = entity.getBirth_day();
        if (birth_day != null) {
            stmt.bindString(2, birth_day);
        }
        // Primitive double fields always have a value, so they are bound with no null check.
        stmt.bindDouble(3, entity.getCode_account());
        stmt.bindDouble(4, entity.getCode_total());
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(6, head_img);
        }
 
        // ID in slot 7 is a text column separate from the _id key in slot 1, and the two are bound
        // independently.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
        stmt.bindDouble(8, entity.getLevel_integral());
 
        String member_code = entity.getMember_code();
        if (member_code != null) {
            stmt.bindString(9, member_code);
        }
 
        String next_level_integral = entity.getNext_level_integral();
        if (next_level_integral != null) {
            stmt.bindString(10, next_level_integral);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(11, nick_name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(13, qq);
        }
 
        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(14, real_name);
        }
        // getSex returns an int, which bindLong widens to long; readEntity narrows it back with
        // getInt.
        stmt.bindLong(15, entity.getSex());
        stmt.bindDouble(16, entity.getTotal_account());
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(17, user_name);
        }
        stmt.bindLong(18, entity.getVip());
 
        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(19, wechat);
        }
 
        String getOn_line_group_id = entity.getGetOn_line_group_id();
        if (getOn_line_group_id != null) {
            stmt.bindString(20, getOn_line_group_id);
        }
        stmt.bindLong(21, entity.getGuardType());
        stmt.bindLong(22, entity.getOfficer());
 
        String noble_car_url = entity.getNoble_car_url();
        if (noble_car_url != null) {
            stmt.bindString(23, noble_car_url);
        }
 
        String noble_car_name = entity.getNoble_car_name();
        if (noble_car_name != null) {
            stmt.bindString(24, noble_car_name);
        }
        // Is_vip at ordinal 24 fills slot 25, the last parameter, so the statement needs 25
        // placeholders in Properties order.
        stmt.bindLong(25, entity.getIs_vip());
    }

    /**
     * Binds the same slots as the SQLiteStatement overload, but through the DatabaseStatement
     * wrapper. Clearing and the four double columns go to its statement field cast to
     * SQLiteStatement, while strings and longs use the wrapper's own bind methods. The cast
     * requires that field to hold a SQLiteStatement, or a ClassCastException is thrown before
     * anything is bound.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        Person entity = (Person) object;
        ((SQLiteStatement) stmt.statement).clearBindings();
 
        Long id_key = entity.getId_key();
        if (id_key != null) {
            stmt.bindLong(1, id_key);
        }
 
        String birth_day = entity.getBirth_day();
        if (birth_day != null) {
            stmt.bindString(2, birth_day);
        }
        // Doubles are bound on the raw statement, because this method calls only bindLong and
        // bindString on the wrapper.
        double code_account = entity.getCode_account();
        ((SQLiteStatement) stmt.statement).bindDouble(3, code_account);
        double code_total = entity.getCode_total();
        ((SQLiteStatement) stmt.statement).bindDouble(4, code_total);
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(6, head_img);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
        double level_integral = entity.getLevel_integral();
        ((SQLiteStatement) stmt.statement).bindDouble(8, level_integral);
 
        String member_code = entity.getMember_code();
        if (member_code != null) {
            stmt.bindString(9, member_code);
        }
 
        String next_level_integral = entity.getNext_level_integral();
        if (next_level_integral != null) {
            stmt.bindString(10, next_level_integral);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(11, nick_name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(13, qq);
        }
 
        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(14, real_name);
        }
        // Int columns go through the wrapper's bindLong, with the same slot numbers as the other
        // overload, so both overloads write identical rows.
        stmt.bindLong(15, entity.getSex());
        double total_account = entity.getTotal_account();
        ((SQLiteStatement) stmt.statement).bindDouble(16, total_account);
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(17, user_name);
        }
        stmt.bindLong(18, entity.getVip());
 
        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(19, wechat);
        }
 
        String getOn_line_group_id = entity.getGetOn_line_group_id();
        if (getOn_line_group_id != null) {
            stmt.bindString(20, getOn_line_group_id);
        }
        stmt.bindLong(21, entity.getGuardType());
        stmt.bindLong(22, entity.getOfficer());
 
        String noble_car_url = entity.getNoble_car_url();
        if (noble_car_url != null) {
            stmt.bindString(23, noble_car_url);
        }
 
        String noble_car_name = entity.getNoble_car_name();
        if (noble_car_name != null) {
            stmt.bindString(24, noble_car_name);
        }
        stmt.bindLong(25, entity.getIs_vip());
    }

    /** Builds a Person from the current cursor row. */
    @Override
    public final Person readEntity(Cursor cursor) {
        // Reads columns 0 to 24 by position, not by name, so the query must select them in
        // Properties order. String and Long columns are checked with isNull so that a NULL becomes
        // a Java null; for example, a row whose EMAIL is NULL gives a null email at index 4.
        // Double and int columns are read without an isNull check, so the cursor's getDouble or
        // getInt decides what a NULL there becomes.
        Person entity = new Person( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id_key
            cursor.isNull(1) ? null : cursor.getString(1), // birth_day
            cursor.getDouble(2), // code_account
            cursor.getDouble(3), // code_total
            cursor.isNull(4) ? null : cursor.getString(4), // email
            cursor.isNull(5) ? null : cursor.getString(5), // head_img
            cursor.isNull(6) ? null : cursor.getString(6), // id
            cursor.getDouble(7), // level_integral
            cursor.isNull(8) ? null : cursor.getString(8), // member_code
            cursor.isNull(9) ? null : cursor.getString(9), // next_level_integral
            cursor.isNull(10) ? null : cursor.getString(10), // nick_name
            cursor.isNull(11) ? null : cursor.getString(11), // phone
            cursor.isNull(12) ? null : cursor.getString(12), // qq
            cursor.isNull(13) ? null : cursor.getString(13), // real_name
            cursor.getInt(14), // sex
            cursor.getDouble(15), // total_account
            cursor.isNull(16) ? null : cursor.getString(16), // user_name
            cursor.getInt(17), // vip
            cursor.isNull(18) ? null : cursor.getString(18), // wechat
            cursor.isNull(19) ? null : cursor.getString(19), // getOn_line_group_id
            cursor.getInt(20), // guardType
            cursor.getInt(21), // officer
            cursor.isNull(22) ? null : cursor.getString(22), // noble_car_url
            cursor.isNull(23) ? null : cursor.getString(23), // noble_car_name
            cursor.getInt(24) // is_vip
        );
        // Each call returns a newly built Person; nothing in this method links it to earlier reads
        // of the same row.
        return entity;
    }
    
}
