package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * AddFictionalEmployeeProcedure.java
 *
 * This procedure adds a fictional employee to a specified business.
 * It determines the business type (farming or mining), builds or updates the employee list,
 * and synchronizes the data.
 *
 * Features:
 * - Supports two business types: farming and mining
 * - Adds fictional employees to a specified business
 * - Ensures the business exists in the data; creates it if necessary
 * - Syncs the updated employee list to the world
 *
 * Parameters:
 * - businessType (String): The type of business ("farming" or "mining")
 * - businessName (String): The name of the business to add the employee to
 * - fictionalPlayerName (String): The name of the fictional employee to add
 * - entity (Entity): The entity associated with the world context
 *
 * Usage:
 * - Call this procedure with valid business type, name, and fictional player name.
 */
public class AddFictionalEmployeeProcedure {
    /**
     * Adds a fictional employee to the specified business.
     *
     * @param businessType The type of business ("farming" or "mining").
     * @param businessName The name of the business to add the employee to.
     * @param fictionalPlayerName The name of the fictional employee.
     * @param entity The entity associated with the world context.
     */
    public static void execute(String businessType, String businessName, String fictionalPlayerName, Entity entity) {
        // Any null or empty argument makes the call a silent no-op; nothing is stored, synced or
        // logged.
        if (businessType == null || businessType.isEmpty() || businessName == null || businessName.isEmpty() || fictionalPlayerName == null
                || fictionalPlayerName.isEmpty())
            return;
        // ':' splits fields, ';' splits businesses and ',' splits employees, so a name holding any
        // of them would corrupt every later parse of the list.
        if (containsDelimiter(businessName) || containsDelimiter(fictionalPlayerName)) {
            System.out.println("[AddFictionalEmployeeProcedure] ERROR: Names must not contain ':', ';' or ','");
            return;
        }

        String existingData;
        if (businessType.equalsIgnoreCase("farming")) {
            // Each business type keeps its own string of ';'-separated records shaped like
            // "name:owner:X:0:employees:a:0,b:0".
            existingData = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).farming_business_employees;
        } else if (businessType.equalsIgnoreCase("mining")) {
            existingData = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).mining_business_employees;
        } else {
            System.out.println("[AddFictionalEmployeeProcedure] ERROR: Invalid business type '" + businessType + "'");
            return;
        }

        // Check if business exists, else create a new one
        String updatedData;
        // An empty list skips the parse and goes straight to building a single new record.
        if (existingData != null && !existingData.isEmpty()) {
            String[] businesses = existingData.split(";");
            StringBuilder updatedEmployeesData = new StringBuilder();
            boolean businessFound = false;

            // Every record is rebuilt with a trailing ';', so records for other businesses pass
            // through in their original order.
            for (String business : businesses) {
                // Look for the business in the data
                if (business.startsWith(businessName + ":")) {
                    businessFound = true;
                    // Only the first ":employees:" marker counts; everything before it (name and
                    // owner fields) is copied unchanged.
                    int employeesIndex = business.indexOf(":employees:");
                    if (employeesIndex != -1) {
                        // Update the employees section to include the fictional employee
                        String beforeEmployees = business.substring(0, employeesIndex);
                        String employees = business.substring(employeesIndex + ":employees:".length());

                        // Whole entries are compared, so "bob" is still added next to "jimbob:0".
                        if (!("," + employees).contains("," + fictionalPlayerName + ":")) {
                            if (!employees.isEmpty())
                                employees += ","; // Add a comma if there are already employees
                            // New employees always start with a count of 0.
                            employees += fictionalPlayerName + ":0"; // Add the fictional employee
                        }
                        updatedEmployeesData.append(beforeEmployees).append(":employees:").append(employees).append(";");
                    } else {
                        // Add the fictional employee if no employees section exists
                        updatedEmployeesData.append(business).append(":employees:").append(fictionalPlayerName).append(":0;");
                    }
                } else {
                    updatedEmployeesData.append(business).append(";");
                }
            }

            // If the business was not found, create a new one with the fictional employee
            if (!businessFound) {
                // A business missing from the list is created with owner "unknown" and is placed
                // last.
                updatedEmployeesData.append(businessName).append(":owner:unknown:0:employees:").append(fictionalPlayerName).append(":0;");
            }

            // Collapses the doubled ';' that a blank record from "a;;b" would otherwise keep. The
            // trailing ';' stays, and trim only strips whitespace.
            updatedData = updatedEmployeesData.toString().replaceAll(";;", ";").trim();
        } else {
            // Create a new business entry with the fictional employee
            updatedData = businessName + ":owner:unknown:0:employees:" + fictionalPlayerName + ":0;";
        }

        // Update the appropriate business employee data
        if (businessType.equalsIgnoreCase("farming")) {
            // The type check repeats here because the value was read from one of two fields; any
            // other type has already returned above.
            PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).farming_business_employees = updatedData;
        } else if (businessType.equalsIgnoreCase("mining")) {
            PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).mining_business_employees = updatedData;
        }
        // The new value stays local until syncData pushes it out.
        PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).syncData(entity.m_9236_());

        // Debugging log
        System.out.println("[AddFictionalEmployeeProcedure] Updated " + businessType + "_business_employees: " + updatedData);
    }

    private static boolean containsDelimiter(String value) {
        return value.indexOf(':') >= 0 || value.indexOf(';') >= 0 || value.indexOf(',') >= 0;
    }
}
