package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Pays every business's salaries once per in-game day, at the END phase of a server level tick.
 */
@Mod.EventBusSubscriber
public class PayDailySalariesProcedure {
       /**
        * The value is shared across all levels, so two levels reaching the same game time on the
        * same tick pay out only once.
        */
       private static long lastProcessedTick = -1; // Stores the last processed tick to avoid double execution

       @SubscribeEvent
       public static void onWorldTick(TickEvent.LevelTickEvent event) {
              // Ensure the event's world is a ServerWorld and we are on the END phase
              if (event.level instanceof ServerLevel serverWorld && event.phase == TickEvent.Phase.END) {
                     // Day time modulo 24000 is 0 only at the first tick of a day, so 48000 maps
                     // to 0 and 48001 maps to 1.
                     long timeOfDay = serverWorld.m_46468_() % 24000; // Normalize to a single Minecraft day

                     // Check if a new day has started and prevent double execution
                     if (timeOfDay == 0 && lastProcessedTick != serverWorld.m_46467_()) {
                            // The game time is recorded before paying out, which blocks a second
                            // run for this tick.
                            lastProcessedTick = serverWorld.m_46467_();
                            execute(serverWorld);
                     }
              }
       }

       /**
        * Reads the semicolon-separated business lists and the comma-separated player balances and
        * pays each business that can afford its payroll. All three money strings are then written
        * back and synced.
        */
       public static void execute(ServerLevel world) {
              String farmingBusinessEmployees = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_employees;
              String farmingBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_money;
              String miningBusinessEmployees = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_employees;
              String miningBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_money;
              String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;

              // Fallback to empty strings if any variable is null or empty
              if (farmingBusinessEmployees == null || farmingBusinessEmployees.isEmpty()) {
                     // After these fallbacks every string is non-null, so the split calls below
                     // cannot hit null.
                     farmingBusinessEmployees = "";
              }
              if (farmingBusinessMoney == null || farmingBusinessMoney.isEmpty()) {
                     farmingBusinessMoney = "";
              }
              if (miningBusinessEmployees == null || miningBusinessEmployees.isEmpty()) {
                     miningBusinessEmployees = "";
              }
              if (miningBusinessMoney == null || miningBusinessMoney.isEmpty()) {
                     miningBusinessMoney = "";
              }
              if (playersMoney == null) {
                     playersMoney = "";
              }

              // Process farming businesses
              String[] farmingBusinesses = farmingBusinessEmployees.split(";"); // Businesses are separated by ";"
              // This is rebuilt from scratch, so businesses absent from the employee list
              // disappear from farming_business_money.
              StringBuilder updatedBusinessMoney = new StringBuilder();
              for (String business : farmingBusinesses) {
                     // Check if the business string contains the expected format ":employees:"
                     if (business.contains(":employees:")) {
                            // Separate owner data from employees
                            String[] parts = business.split(":employees:");
                            // A trailing ":employees:" with nothing after it splits into one part,
                            // so the employee list is padded as empty.
                            if (parts.length < 2) {
                                   parts = new String[]{business, ""}; // Provide an empty employee list if missing
                            }

                            // Split the owner's data (businessName:...:ownerName:ownerSalary)
                            String ownerData = parts[0];
                            // Fields are businessName:?:ownerName:ownerSalary, so "Farm:x:Bob:50"
                            // gives owner Bob with salary 50.
                            String[] ownerDetails = ownerData.split(":");

                            // Ensure we have at least 4 elements before accessing them
                            if (ownerDetails.length >= 4) {
                                   String businessName = ownerDetails[0];  // Business Name
                                   String ownerName = ownerDetails[2];     // Owner's name
                                   int ownerSalary;                       // Store owner salary

                                   // Safely attempt to parse owner salary
                                   try {
                                          ownerSalary = Integer.parseInt(ownerDetails[3]); // Owner salary
                                   } catch (NumberFormatException e) {
                                          System.err.println("[Error] Invalid owner salary for business: " + businessName);
                                          // A bad owner salary skips the whole business, which keeps
                                          // its money entry as it was.
                                          updatedBusinessMoney.append(businessName).append(":").append(getBusinessMoney(farmingBusinessMoney, businessName)).append(";");
                                          continue; // Skip this business due to invalid data
                                   }

                                   String employeeData = parts[1];

                                   // Split employees by commas if employee data is present
                                   String[] employees = employeeData.isEmpty() ? new String[0] : employeeData.split(",");

                                   // Calculate total salaries for the business
                                   int totalSalaries = ownerSalary; // Start with owner's salary

                                   // An employee with an unparseable salary adds nothing here and
                                   // is skipped in the payout loop.
                                   for (String employee : employees) {
                                          String[] employeeDetails = employee.split(":");
                                          if (employeeDetails.length >= 2) {
                                                 try {
                                                        // Each employee entry has the form name:salary, so
                                                        // "Ann:20" adds 20.
                                                        totalSalaries += Integer.parseInt(employeeDetails[1]); // Add employee's salary
                                                 } catch (NumberFormatException e) {
                                                        System.err.println("[Error] Invalid employee salary: " + employee);
                                                 }
                                          }
                                   }

                                   // Retrieve current business money
                                   double businessMoney = getBusinessMoney(farmingBusinessMoney, businessName);

                                   // Check if business has enough money to pay salaries
                                   if (businessMoney < totalSalaries) {
                                          // Insufficient funds, retain old money value
                                          updatedBusinessMoney.append(businessName).append(":").append(businessMoney).append(";");
                                   } else {
                                          // Add owner's salary to players_money
                                          playersMoney = updatePlayerSalary(playersMoney, ownerName, ownerSalary);

                                          // Add employees' salaries to players_money
                                          for (String employee : employees) {
                                                 String[] employeeDetails = employee.split(":");
                                                 if (employeeDetails.length >= 2) {
                                                        String playerName = employeeDetails[0];
                                                        // A salary that failed to parse above is skipped
                                                        // here too.
                                                        try {
                                                               int salary = Integer.parseInt(employeeDetails[1]);
                                                               playersMoney = updatePlayerSalary(playersMoney, playerName, salary);
                                                        } catch (NumberFormatException e) {
                                                               System.err.println("[Error] Invalid employee salary: " + employee);
                                                        }
                                                 }
                                          }

                                          // Deduct total salaries from business money
                                          double updatedMoney = businessMoney - totalSalaries;

                                          // Append the updated money with a dot for decimal
                                          updatedBusinessMoney.append(businessName).append(":").append(String.format("%.2f", updatedMoney).replace(",", ".")).append(";");
                                   }
                            }
                     }
              }

              // Process mining businesses (same logic as farming)
              String[] miningBusinesses = miningBusinessEmployees.split(";"); // Businesses are separated by ";"
              // Same rules as the farming loop, but the money values are read from
              // mining_business_money.
              StringBuilder updatedMiningBusinessMoney = new StringBuilder();
              for (String business : miningBusinesses) {
                     // Check if the business string contains the expected format ":employees:"
                     if (business.contains(":employees:")) {
                            // Separate owner data from employees
                            String[] parts = business.split(":employees:");
                            if (parts.length < 2) {
                                   parts = new String[]{business, ""}; // Provide an empty employee list if missing
                            }

                            // Split the owner's data (businessName:...:ownerName:ownerSalary)
                            String ownerData = parts[0];
                            String[] ownerDetails = ownerData.split(":");

                            // Ensure we have at least 4 elements before accessing them
                            if (ownerDetails.length >= 4) {
                                   String businessName = ownerDetails[0];  // Business Name
                                   String ownerName = ownerDetails[2];     // Owner's name
                                   int ownerSalary;                       // Store owner salary

                                   // Safely attempt to parse owner salary
                                   try {
                                          ownerSalary = Integer.parseInt(ownerDetails[3]); // Owner salary
                                   } catch (NumberFormatException e) {
                                          System.err.println("[Error] Invalid owner salary for business: " + businessName);
                                          // Skipped businesses keep their entry in the rewritten
                                          // mining money string.
                                          updatedMiningBusinessMoney.append(businessName).append(":").append(getBusinessMoney(miningBusinessMoney, businessName)).append(";");
                                          continue; // Skip this business due to invalid data
                                   }

                                   String employeeData = parts[1];

                                   // Split employees by commas if employee data is present
                                   String[] employees = employeeData.isEmpty() ? new String[0] : employeeData.split(",");

                                   // Calculate total salaries for the business
                                   int totalSalaries = ownerSalary; // Start with owner's salary

                                   // Owner 50 and employees 20 and 30 give a total of 100, and all
                                   // three are paid only if the business holds at least 100.
                                   for (String employee : employees) {
                                          String[] employeeDetails = employee.split(":");
                                          if (employeeDetails.length >= 2) {
                                                 try {
                                                        totalSalaries += Integer.parseInt(employeeDetails[1]); // Add employee's salary
                                                 } catch (NumberFormatException e) {
                                                        System.err.println("[Error] Invalid employee salary: " + employee);
                                                 }
                                          }
                                   }

                                   // Retrieve current business money
                                   double businessMoney = getBusinessMoney(miningBusinessMoney, businessName);

                                   // Check if business has enough money to pay salaries
                                   if (businessMoney < totalSalaries) {
                                          // Insufficient funds, retain old money value
                                          updatedMiningBusinessMoney.append(businessName).append(":").append(businessMoney).append(";");
                                   } else {
                                          // Add owner's salary to players_money
                                          playersMoney = updatePlayerSalary(playersMoney, ownerName, ownerSalary);

                                          // Add employees' salaries to players_money
                                          for (String employee : employees) {
                                                 String[] employeeDetails = employee.split(":");
                                                 if (employeeDetails.length >= 2) {
                                                        String playerName = employeeDetails[0];
                                                        // Caught like in the summing loop above, so an
                                                        // invalid salary is skipped.
                                                        try {
                                                               int salary = Integer.parseInt(employeeDetails[1]);
                                                               playersMoney = updatePlayerSalary(playersMoney, playerName, salary);
                                                        } catch (NumberFormatException e) {
                                                               System.err.println("[Error] Invalid employee salary: " + employee);
                                                        }
                                                 }
                                          }

                                          // Deduct total salaries from business money
                                          double updatedMoney = businessMoney - totalSalaries;

                                          // Append the updated money with a dot for decimal
                                          updatedMiningBusinessMoney.append(businessName).append(":").append(String.format("%.2f", updatedMoney).replace(",", ".")).append(";");
                                   }
                            }
                     }
              }

              // Remove extra commas from players_money
              String updatedPlayersMoneyStr = playersMoney.replaceAll(",,", ",").replaceAll(",$", "");
              // Replace multiple ";" and remove trailing ";"
              String updatedBusinessMoneyStr = updatedBusinessMoney.toString().replaceAll(";;", ";").replaceAll(";$", "");
              // Rebuilt strings end with ";", and the trailing one is removed before saving.
              String updatedMiningBusinessMoneyStr = updatedMiningBusinessMoney.toString().replaceAll(";;", ";").replaceAll(";$", "");

              // Update the MapVariables with the modified money values and sync them
              PromptiumMoneyModVariables.MapVariables.get(world).players_money = updatedPlayersMoneyStr;
              // These writes replace the previous values entirely and happen only after both
              // business types are processed.
              PromptiumMoneyModVariables.MapVariables.get(world).farming_business_money = updatedBusinessMoneyStr;
              PromptiumMoneyModVariables.MapVariables.get(world).mining_business_money = updatedMiningBusinessMoneyStr;
              // Syncing after all three writes sends a single consistent update.
              PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
       }

       /**
        * Retrieves the current money for the specified business.
        */
       static double getBusinessMoney(String businessMoneyData, String businessName) {
              // Entries look like name:amount. Only the first entry matching the name is used, and
              // any further duplicates are ignored.
              String[] entries = businessMoneyData.split(";");
              for (String entry : entries) {
                     String[] data = entry.split(":");
                     if (data.length >= 2 && data[0].equals(businessName)) {
                            // Safely parse the money value, replacing comma with a dot for decimal parsing
                            try {
                                   // A comma decimal is normalised, so "12,50" parses as 12.5.
                                   return Double.parseDouble(data[1].replace(",", "."));
                            } catch (NumberFormatException e) {
                                   System.err.println("[Error] Invalid money value for business: " + businessName + " (" + data[1] + ")");
                            }
                     }
              }
              // An unknown business or an unparseable amount counts as 0, so such a business pays
              // only when its total salary is 0 or less.
              return 0; // Default to 0 if business is not found or money data is invalid
       }

       /**
        * Updates the player's salary in the players_money variable.
        */
       private static String updatePlayerSalary(String playersMoney, String playerName, int salary) {
              // An empty string splits into one empty entry, which is written back as a leading
              // ",". The double-comma cleanup later removes it.
              String[] entries = playersMoney.split(",");
              StringBuilder updatedPlayersMoney = new StringBuilder();
              boolean playerFound = false;

              for (String entry : entries) {
                     String[] entryData = entry.split(":");
                     if (entryData.length >= 2 && entryData[0].equals(playerName)) {
                            double currentMoney = Double.parseDouble(entryData[1]);
                            currentMoney += salary;
                            updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.US, "%.2f", currentMoney)).append(",");
                            playerFound = true;
                     } else {
                            // Non-matching entries are kept unchanged, including malformed ones.
                            updatedPlayersMoney.append(entry).append(",");
                     }
              }

              // A player with no entry yet gets one that starts at their salary.
              if (!playerFound) {
                     updatedPlayersMoney.append(playerName).append(":").append(salary).append(",");
              }

              // The result always ends with ",", and the caller strips it after all payouts.
              return updatedPlayersMoney.toString();
       }
}
