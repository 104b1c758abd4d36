/*
 * Maps PrintPropertyModel objects to and from the SQLite table `PrintPropertyModel` through
 * DBFlow's ModelAdapter, keyed by print_id. The static Property constants name the columns for
 * typed queries, and the SQL strings below fix the column order. The bind methods fill each
 * statement's placeholders in that same order, and loadFromCursor copies a row back into the
 * fields. A column added or reordered must change the Property list, every SQL string and every
 * bind and load method together, or values land in the wrong columns.
 */
package cn.ixbetec.support.api.models.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 打印属性表
 */
public final class PrintPropertyModel_Table extends ModelAdapter<PrintPropertyModel> {
    /**
     * 打印id
     */
    public static final Property<String> print_id = new Property<>(PrintPropertyModel.class, "print_id");
    /**
     * 打印尺寸
     */
    public static final Property<String> print_size = new Property<>(PrintPropertyModel.class, "print_size");
    /**
     * 颜色
     */
    public static final Property<Integer> print_color = new Property<>(PrintPropertyModel.class, "print_color");
    /**
     * Integer column filled from the model's pack field. It sits fourth in every column list,
     * between print_color and print_num.
     */
    public static final Property<Integer> print_pack = new Property<>(PrintPropertyModel.class, "print_pack");
    /**
     * 数量
     */
    public static final Property<Integer> print_num = new Property<>(PrintPropertyModel.class, "print_num");
    /**
     * 价格
     */
    public static final Property<Float> print_price = new Property<>(PrintPropertyModel.class, "print_price");
    /**
     * 是否选中
     */
    public static final Property<Integer> is_select = new Property<>(PrintPropertyModel.class, "is_select");

    /**
     * Same order as the column lists in the creation and insert queries. Callers that fetch all
     * columns through getAllColumnProperties receive this shared array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{print_id, print_size, print_color, print_pack, print_num, print_price, is_select};

    public PrintPropertyModel_Table(DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PrintPropertyModel printPropertyModel, int start) {
        databaseStatement.bindStringOrNull(start + 1, printPropertyModel.printId);
        databaseStatement.bindStringOrNull(start + 2, printPropertyModel.size);
        databaseStatement.bindLong(start + 3, printPropertyModel.color);
        databaseStatement.bindLong(start + 4, printPropertyModel.pack);
        databaseStatement.bindLong(start + 5, printPropertyModel.num);
        // The float price is bound as a double to fit the REAL column.
        databaseStatement.bindDouble(start + 6, printPropertyModel.price);
        databaseStatement.bindLong(start + 7, printPropertyModel.isSelect);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PrintPropertyModel printPropertyModel) {
        databaseStatement.bindStringOrNull(1, printPropertyModel.printId);
        databaseStatement.bindStringOrNull(2, printPropertyModel.size);
        databaseStatement.bindLong(3, printPropertyModel.color);
        databaseStatement.bindLong(4, printPropertyModel.pack);
        databaseStatement.bindLong(5, printPropertyModel.num);
        databaseStatement.bindDouble(6, printPropertyModel.price);
        databaseStatement.bindLong(7, printPropertyModel.isSelect);
        // The same printId is bound again for the WHERE clause, so the update reaches the row
        // whose key equals the model's current id.
        databaseStatement.bindStringOrNull(8, printPropertyModel.printId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PrintPropertyModel printPropertyModel) {
        databaseStatement.bindStringOrNull(1, printPropertyModel.printId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PrintPropertyModel printPropertyModel) {
        contentValues.put("`print_id`", printPropertyModel.printId);
        contentValues.put("`print_size`", printPropertyModel.size);
        contentValues.put("`print_color`", printPropertyModel.color);
        contentValues.put("`print_pack`", printPropertyModel.pack);
        contentValues.put("`print_num`", printPropertyModel.num);
        contentValues.put("`print_price`", printPropertyModel.price);
        contentValues.put("`is_select`", printPropertyModel.isSelect);
    }

    @Override
    public final boolean exists(PrintPropertyModel printPropertyModel, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf()
                .from(PrintPropertyModel.class)
                .where(getPrimaryConditionClause(printPropertyModel)).hasData(databaseWrapper);
    }

    @Override
    public final Class<PrintPropertyModel> getModelClass() {
        return PrintPropertyModel.class;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(PrintPropertyModel printPropertyModel) {
        ConditionGroup conditionGroup = ConditionGroup.clause();
        conditionGroup.and(print_id.eq(printPropertyModel.printId));
        return conditionGroup;
    }

    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`print_id`":
                return print_id;
            case "`print_size`":
                return print_size;
            case "`print_color`":
                return print_color;
            case "`print_pack`":
                return print_pack;
            case "`print_num`":
                return print_num;
            case "`print_price`":
                return print_price;
            case "`is_select`":
                return is_select;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PrintPropertyModel`(`print_id` TEXT, `print_size` TEXT, `print_color` INTEGER, `print_pack` INTEGER, `print_num` INTEGER, `print_price` REAL, `is_select` INTEGER, PRIMARY KEY(`print_id`))";
    }

    @Override
    public final String getTableName() {
        return "`PrintPropertyModel`";
    }

    @Override
    public final PrintPropertyModel newInstance() {
        return new PrintPropertyModel();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PrintPropertyModel` WHERE `print_id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PrintPropertyModel` SET `print_id`=?,`print_size`=?,`print_color`=?,`print_pack`=?,`print_num`=?,`print_price`=?,`is_select`=? WHERE `print_id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PrintPropertyModel`(`print_id`,`print_size`,`print_color`,`print_pack`,`print_num`,`print_price`,`is_select`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, PrintPropertyModel printPropertyModel) {
        printPropertyModel.printId = flowCursor.getStringOrDefault("print_id");
        printPropertyModel.size = flowCursor.getStringOrDefault("print_size");
        printPropertyModel.color = flowCursor.getIntOrDefault("print_color");
        printPropertyModel.pack = flowCursor.getIntOrDefault("print_pack");
        printPropertyModel.num = flowCursor.getIntOrDefault("print_num");
        printPropertyModel.price = flowCursor.getFloatOrDefault("print_price");
        printPropertyModel.isSelect = flowCursor.getIntOrDefault("is_select");
    }
}
