/*
 * Part of the stand-in for an Oracle database (see OracleStandInDriver): rewrites the two Oracle
 * forms that the DAOs use into SQL that H2 runs, and leaves every other statement as it is.
 * - "from a x, b y where ... and x.c = y.c(+) and y.d(+) = 1": the table whose columns carry the
 *   (+) marker becomes a LEFT JOIN on the conditions that carry it; the other tables are joined
 *   as before and the other conditions stay in the WHERE.
 * - "select cols from t [alias] start with cond connect by prior a = b": a WITH RECURSIVE over
 *   the same table and columns, from the start rows down the links, in Oracle's order for one
 *   chain (the start row first).
 */
package oraclestandin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleSqlRewriter {

    private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;

    private static final Pattern JOIN_QUERY = Pattern.compile(
            "(.*?\\bfrom\\s+)(.+?)\\s+where\\s+(.+?)(\\s+(?:order|group)\\s+by\\b.*)?", FLAGS);

    private static final Pattern OUTER_COLUMN = Pattern.compile("(\\w+)\\.\\w+\\s*\\(\\+\\)");

    private static final Pattern AND = Pattern.compile("\\s+and\\s+", FLAGS);

    private static final Pattern TREE_QUERY = Pattern.compile(
            "\\s*select\\s+(.+?)\\s+from\\s+(\\w+)(?:\\s+(\\w+))?\\s+start\\s+with\\s+(.+?)\\s+connect\\s+by\\s+(.+?)\\s*", FLAGS);

    private static final Pattern PRIOR_LEFT = Pattern.compile("prior\\s+([\\w.]+)\\s*=\\s*([\\w.]+)", FLAGS);

    private static final Pattern PRIOR_RIGHT = Pattern.compile("([\\w.]+)\\s*=\\s*prior\\s+([\\w.]+)", FLAGS);

    public static String rewrite(String sql) {
        if (sql.contains("(+)")) {
            return outerJoin(sql);
        }
        Matcher tree = TREE_QUERY.matcher(sql);
        if (tree.matches()) {
            return recursive(tree);
        }
        return sql;
    }

    private static String outerJoin(String sql) {
        Matcher query = JOIN_QUERY.matcher(sql);
        if (!query.matches()) {
            return sql;
        }
        // alias -> "table alias", in the order of the FROM list
        Map<String, String> tables = new LinkedHashMap<>();
        for (String table : query.group(2).split(",")) {
            String[] words = table.trim().split("\\s+");
            tables.put(words[words.length - 1].toLowerCase(), table.trim());
        }
        Map<String, List<String>> joinConditions = new LinkedHashMap<>();
        List<String> where = new ArrayList<>();
        for (String condition : AND.split(query.group(3).trim())) {
            Matcher outer = OUTER_COLUMN.matcher(condition);
            if (outer.find()) {
                joinConditions.computeIfAbsent(outer.group(1).toLowerCase(), k -> new ArrayList<>())
                        .add(condition.replaceAll("\\s*\\(\\+\\)", ""));
            } else {
                where.add(condition);
            }
        }
        StringBuilder from = new StringBuilder();
        for (Map.Entry<String, String> table : tables.entrySet()) {
            if (!joinConditions.containsKey(table.getKey())) {
                from.append(from.length() == 0 ? "" : " cross join ").append(table.getValue());
            }
        }
        for (Map.Entry<String, List<String>> join : joinConditions.entrySet()) {
            from.append(" left join ").append(tables.get(join.getKey()))
                    .append(" on ").append(String.join(" and ", join.getValue()));
        }
        return query.group(1) + from + (where.isEmpty() ? "" : " where " + String.join(" and ", where))
                + (query.group(4) == null ? "" : query.group(4));
    }

    private static String recursive(Matcher tree) {
        // A row is a child of the prior row when child.<childColumn> = prior.<priorColumn>.
        String priorColumn;
        String childColumn;
        Matcher prior = PRIOR_LEFT.matcher(tree.group(5));
        if (prior.matches()) {
            priorColumn = column(prior.group(1));
            childColumn = column(prior.group(2));
        } else {
            prior = PRIOR_RIGHT.matcher(tree.group(5));
            if (!prior.matches()) {
                return tree.group();
            }
            childColumn = column(prior.group(1));
            priorColumn = column(prior.group(2));
        }
        List<String> columns = new ArrayList<>();
        List<String> childColumns = new ArrayList<>();
        for (String column : tree.group(1).split(",")) {
            columns.add(column(column));
            childColumns.add("c." + column(column));
        }
        String names = String.join(", ", columns);
        String table = tree.group(2);
        String alias = tree.group(3) == null ? "" : " " + tree.group(3);
        return "with recursive stand_in_tree(" + names + ", stand_in_link, stand_in_level) as ("
                + "select " + names + ", " + priorColumn + ", 1 from " + table + alias + " where " + tree.group(4)
                + " union all select " + String.join(", ", childColumns) + ", c." + priorColumn + ", p.stand_in_level + 1"
                + " from " + table + " c join stand_in_tree p on c." + childColumn + " = p.stand_in_link)"
                + " select " + names + " from stand_in_tree order by stand_in_level";
    }

    /**
     * The column's own name, without a table alias before it.
     */
    private static String column(String name) {
        String trimmed = name.trim();
        return trimmed.substring(trimmed.lastIndexOf('.') + 1);
    }
}
